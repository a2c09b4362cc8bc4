/*
 * Sets the session, translation and context fields of a CommentListAdapterHolderPresenter from
 * three providers kept since construction. The static create method only wraps the constructor.
 * Each injectMembers call calls get() once on every provider, so injecting the same presenter
 * twice may replace its fields with new instances if a provider is unscoped.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder;

import android.content.Context;

import com.solvito.eliquidrecipes.model.api.TranslationService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListAdapterHolderPresenter_MembersInjector implements MembersInjector<CommentListAdapterHolderPresenter> {
    private final Provider<SessionManager> preferencesProvider;
    private final Provider<TranslationService> commentRepositoryProvider;
    private final Provider<Context> contextProvider;

    public CommentListAdapterHolderPresenter_MembersInjector(Provider<SessionManager> preferencesProvider, Provider<TranslationService> commentRepositoryProvider, Provider<Context> contextProvider) {
        // Checked only when assertions are enabled; a null provider otherwise fails later, inside
        // injectMembers.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert commentRepositoryProvider != null;
        this.commentRepositoryProvider = commentRepositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<CommentListAdapterHolderPresenter> create(Provider<SessionManager> preferencesProvider, Provider<TranslationService> commentRepositoryProvider, Provider<Context> contextProvider) {
        return new CommentListAdapterHolderPresenter_MembersInjector(preferencesProvider, commentRepositoryProvider, contextProvider);
    }

    @Override
    public void injectMembers(CommentListAdapterHolderPresenter instance) {
        // Failing before any get() call means no dependency is created for a null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, so they must stay non-private in the presenter.
        instance.userSession = preferencesProvider.get();
        instance.apiTranslationService = commentRepositoryProvider.get();
        instance.context = contextProvider.get();
    }
}

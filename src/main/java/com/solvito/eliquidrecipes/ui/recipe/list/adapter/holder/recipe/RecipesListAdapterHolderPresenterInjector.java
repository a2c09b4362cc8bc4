/*
 * Sets the context and userSession fields of a RecipesListAdapterHolderPresenter from two
 * providers held since construction. Each injectMembers call asks both providers again and rejects
 * a null presenter with NullPointerException before asking either.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe;

import android.content.Context;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesListAdapterHolderPresenterInjector implements MembersInjector<RecipesListAdapterHolderPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager> utilsProvider;

    public RecipesListAdapterHolderPresenterInjector(Provider<Context> contextProvider, Provider<SessionManager> utilsProvider) {
        // These asserts are checked only when assertions are enabled; with them off, a null
        // provider is kept and fails at the first injectMembers call.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<RecipesListAdapterHolderPresenter> create(Provider<Context> contextProvider, Provider<SessionManager> utilsProvider) {
        return new RecipesListAdapterHolderPresenterInjector(contextProvider, utilsProvider);
    }

    @Override
    public void injectMembers(RecipesListAdapterHolderPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.context = contextProvider.get();
            instance.userSession = utilsProvider.get();
        }
    }
}

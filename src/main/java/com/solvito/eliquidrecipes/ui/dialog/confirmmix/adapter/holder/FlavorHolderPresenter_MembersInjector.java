/*
 * Fills the injected fields of an already created FlavorHolderPresenter. The two providers are
 * captured once, through the constructor or create, and every injectMembers call asks each for a
 * value and writes it into userSession and context.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import android.content.Context;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlavorHolderPresenter_MembersInjector implements MembersInjector<FlavorHolderPresenter> {
    private final Provider<SessionManager> utilsProvider;
    private final Provider<Context> contextProvider;

    public FlavorHolderPresenter_MembersInjector(Provider<SessionManager> utilsProvider,
                                                 Provider<Context> contextProvider) {
        // These null checks are assert statements, so they run only when assertions are enabled;
        // otherwise a null provider is stored and surfaces only as a NullPointerException inside
        // injectMembers.
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<FlavorHolderPresenter> create(Provider<SessionManager> utilsProvider,
                                                                Provider<Context> contextProvider) {
        return new FlavorHolderPresenter_MembersInjector(utilsProvider, contextProvider);
    }

    @Override
    public void injectMembers(FlavorHolderPresenter instance) {
        // A null target is rejected before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userSession = utilsProvider.get();
            instance.context = contextProvider.get();
        }
    }
}

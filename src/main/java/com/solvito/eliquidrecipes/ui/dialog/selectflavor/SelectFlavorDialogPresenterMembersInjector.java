/*
 * Assigns a SessionManager, taken from the provider given to the constructor, to the userSession
 * field of a SelectFlavorDialogPresenter. create is a static shorthand for the constructor, and
 * injectMembers only delegates to injectPresenter.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFlavorDialogPresenterMembersInjector implements MembersInjector<SelectFlavorDialogPresenter> {
    private final Provider<SessionManager> utilsProvider;

    public SelectFlavorDialogPresenterMembersInjector(
            Provider<SessionManager> utilsProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
    }

    public static MembersInjector<SelectFlavorDialogPresenter> create(
            Provider<SessionManager> utilsProvider) {
        return new SelectFlavorDialogPresenterMembersInjector(
                utilsProvider);
    }

    @Override
    public void injectMembers(SelectFlavorDialogPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(SelectFlavorDialogPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so each presenter receives what the provider
            // returns at that moment.
            instance.userSession = utilsProvider.get();
        }
    }
}

/*
 * Fills CategoriesDialogPresenter.preferences from the given provider. Each injection calls get()
 * again, and a null presenter throws NullPointerException.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesPresenterMembersInjector implements MembersInjector<CategoriesDialogPresenter> {
    private final Provider<SharedPreferences> preferencesProvider;

    public CategoriesPresenterMembersInjector(Provider<SharedPreferences> preferencesProvider) {
        // Checked only when Java assertions are enabled.
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<CategoriesDialogPresenter> create(Provider<SharedPreferences> preferencesProvider) {
         return new CategoriesPresenterMembersInjector(preferencesProvider);
    }

    @Override
    public void injectMembers(CategoriesDialogPresenter presenter) {
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            presenter.preferences = this.preferencesProvider.get();
        }
    }
}

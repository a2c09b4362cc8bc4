/*
 * Assigns three fields of a TosDialogPresenter from providers given to the constructor: apiService
 * from the ApiService provider, userSession from the SessionManager provider and preferences from
 * the SharedPreferences provider. create is a static shorthand for the constructor, and
 * injectMembers only delegates to injectPresenter.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos;

import android.content.SharedPreferences;

import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TosDialogPresenterMembersInjector implements MembersInjector<TosDialogPresenter> {
    private final Provider<ApiService> modelProvider;
    private final Provider<SessionManager> utilsProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public TosDialogPresenterMembersInjector(Provider<ApiService> modelProvider,
            Provider<SessionManager> utilsProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        // These asserts only run when assertions are enabled; otherwise null providers are stored
        // as is.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static MembersInjector<TosDialogPresenter> create(Provider<ApiService> modelProvider,
            Provider<SessionManager> utilsProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new TosDialogPresenterMembersInjector(modelProvider, utilsProvider, sharedPreferencesProvider);
    }

    @Override
    public void injectMembers(TosDialogPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(TosDialogPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are filled in this order with a fresh get() each. If one provider throws, the
            // fields after it keep their old values.
            instance.apiService = modelProvider.get();
            instance.userSession = utilsProvider.get();
            instance.preferences = sharedPreferencesProvider.get();
        }
    }
}

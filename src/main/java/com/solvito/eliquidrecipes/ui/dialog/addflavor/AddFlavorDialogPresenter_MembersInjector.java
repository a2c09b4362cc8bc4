/*
 * Fills the API, session and network-monitor fields of an AddFlavorDialogPresenter from providers
 * kept since construction. The static create method only wraps the constructor. injectMembers
 * calls get() once on each provider per call, so repeated injection can replace fields with new
 * instances if a provider is unscoped.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFlavorDialogPresenter_MembersInjector implements MembersInjector<AddFlavorDialogPresenter> {
    private final Provider<ApiService> catalogRepositoryProvider;
    private final Provider<SessionManager> preferencesProvider;
    private final Provider<NetworkMonitor> requestManagerProvider;

    public AddFlavorDialogPresenter_MembersInjector(Provider<ApiService> catalogRepositoryProvider, Provider<SessionManager> preferencesProvider, Provider<NetworkMonitor> requestManagerProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, inside
        // injectMembers.
        assert catalogRepositoryProvider != null;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert requestManagerProvider != null;
        this.requestManagerProvider = requestManagerProvider;
    }

    public static MembersInjector<AddFlavorDialogPresenter> create(Provider<ApiService> catalogRepositoryProvider, Provider<SessionManager> preferencesProvider, Provider<NetworkMonitor> requestManagerProvider) {
        return new AddFlavorDialogPresenter_MembersInjector(catalogRepositoryProvider, preferencesProvider, requestManagerProvider);
    }

    @Override
    public void injectMembers(AddFlavorDialogPresenter instance) {
        // Rejecting a null target first means no provider is called for nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned directly, so they must stay non-private in the presenter.
        instance.apiService = catalogRepositoryProvider.get();
        instance.userSession = preferencesProvider.get();
        instance.connectionManager = requestManagerProvider.get();
    }
}

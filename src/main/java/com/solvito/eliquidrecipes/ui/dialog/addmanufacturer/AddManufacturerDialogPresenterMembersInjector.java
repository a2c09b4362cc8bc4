/*
 * Dagger members injector that fills the three dependency fields of an
 * AddManufacturerDialogPresenter. The three providers are passed in once through create or the
 * constructor and kept. Each injectMembers call asks every provider for a fresh get(), so whether
 * instances are shared depends on the provider bindings. A null target throws NullPointerException
 * before any field is touched.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddManufacturerDialogPresenterMembersInjector
        implements MembersInjector<AddManufacturerDialogPresenter> {

    private final Provider<ApiService> apiServiceProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;

    public AddManufacturerDialogPresenterMembersInjector(Provider<ApiService> apiServiceProvider,
                                                         Provider<SessionManager> sessionManagerProvider,
                                                         Provider<NetworkMonitor> networkMonitorProvider) {
        // These asserts run only when assertions are enabled. With assertions off, a null provider
        // is stored and fails later inside injectMembers.
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    public static MembersInjector<AddManufacturerDialogPresenter> create(
            Provider<ApiService> apiServiceProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<NetworkMonitor> networkMonitorProvider) {
        return
                new AddManufacturerDialogPresenterMembersInjector(apiServiceProvider, sessionManagerProvider, networkMonitorProvider);
    }

    @Override
    public void injectMembers(AddManufacturerDialogPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Field names differ from the provider types: SessionManager goes to userSession and
        // NetworkMonitor goes to connectionManager.
        instance.apiService = apiServiceProvider.get();
        instance.userSession = sessionManagerProvider.get();
        instance.connectionManager = networkMonitorProvider.get();
    }
}

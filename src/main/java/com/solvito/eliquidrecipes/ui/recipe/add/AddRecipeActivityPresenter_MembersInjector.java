/*
 * Dagger member injector that fills five fields of an AddRecipeActivityPresenter from providers.
 * The constructor, or create, stores the providers once, and each injectMembers call pulls a value
 * from every provider and assigns it to the matching field. The presenter must therefore be
 * injected before it uses any of those fields.
 */
package com.solvito.eliquidrecipes.ui.recipe.add;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRecipeActivityPresenter_MembersInjector
        implements MembersInjector<AddRecipeActivityPresenter> {
    private final Provider<ApiService> modelProvider;
    private final Provider<DatabaseDefinition> databaseProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;

    public AddRecipeActivityPresenter_MembersInjector(Provider<ApiService> modelProvider,
                                                      Provider<DatabaseDefinition> databaseProvider,
                                                      Provider<Context> contextProvider,
                                                      Provider<SessionManager> sessionManagerProvider,
                                                      Provider<NetworkMonitor> networkMonitorProvider) {
        // These checks run only when Java assertions are enabled; with them off, a null provider
        // is stored and fails later as a NullPointerException inside injectMembers.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert sessionManagerProvider != null;
        this.sessionManagerProvider = sessionManagerProvider;
        assert networkMonitorProvider != null;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    public static MembersInjector<AddRecipeActivityPresenter> create(
            Provider<ApiService> modelProvider,
            Provider<DatabaseDefinition> databaseProvider,
            Provider<Context> contextProvider,
            Provider<SessionManager> sessionManagerProvider,
            Provider<NetworkMonitor> networkMonitorProvider) {
        return new AddRecipeActivityPresenter_MembersInjector(
                modelProvider, databaseProvider, contextProvider, sessionManagerProvider, networkMonitorProvider);
    }

    @Override
    public void injectMembers(AddRecipeActivityPresenter instance) {
        // Fails fast with a clear message instead of a bare NullPointerException from the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Provider names and field names differ: the ApiService goes to apiService, the
        // SessionManager to userSession and the NetworkMonitor to connectionManager. Each get()
        // runs per injection, so whether instances are shared depends on the provider.
        instance.apiService = modelProvider.get();
        instance.database = databaseProvider.get();
        instance.context = contextProvider.get();
        instance.userSession = sessionManagerProvider.get();
        instance.connectionManager = networkMonitorProvider.get();
    }
}

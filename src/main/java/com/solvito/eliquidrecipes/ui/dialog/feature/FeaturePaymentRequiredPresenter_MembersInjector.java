/*
 * Injects three dependencies into an existing FeaturePaymentRequiredPresenter. Providers for the
 * SessionManager, the ApiService and the DBFlow DatabaseDefinition are captured at construction or
 * through create. injectMembers then asks each provider for a value and assigns it, in the order
 * userSession, apiService, database.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturePaymentRequiredPresenter_MembersInjector implements MembersInjector<FeaturePaymentRequiredPresenter> {
    private final Provider<SessionManager> utilsProvider;
    /**
     * The ApiService provider is held under the name settingsRepositoryProvider; injectMembers
     * writes its value to apiService.
     */
    private final Provider<ApiService> settingsRepositoryProvider;
    private final Provider<DatabaseDefinition> databaseProvider;

    public FeaturePaymentRequiredPresenter_MembersInjector(Provider<SessionManager> utilsProvider,
                                                           Provider<ApiService> settingsRepositoryProvider,
                                                           Provider<DatabaseDefinition> databaseProvider) {
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<FeaturePaymentRequiredPresenter> create(Provider<SessionManager> utilsProvider,
                                                                          Provider<ApiService> settingsRepositoryProvider,
                                                                          Provider<DatabaseDefinition> databaseProvider) {
        return new FeaturePaymentRequiredPresenter_MembersInjector(utilsProvider, settingsRepositoryProvider, databaseProvider);
    }

    @Override
    public void injectMembers(FeaturePaymentRequiredPresenter instance) {
        // A null target is rejected with NullPointerException before any get() call, so no
        // provider is queried for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userSession = utilsProvider.get();
            instance.apiService = settingsRepositoryProvider.get();
            // database receives whatever DatabaseDefinition the provider returns; this class
            // neither opens nor checks it.
            instance.database = databaseProvider.get();
        }
    }
}

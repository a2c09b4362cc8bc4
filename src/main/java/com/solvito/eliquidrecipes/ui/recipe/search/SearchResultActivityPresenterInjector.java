/*
 * Fills five fields of a SearchResultActivityPresenter, namely apiService, utils, database,
 * connectionManager and preferences, from providers given to the constructor or to create.
 * injectMembers must run before the presenter reads those fields. Each call queries every provider
 * again, so whether two presenters share an instance is up to the providers.
 */
package com.solvito.eliquidrecipes.ui.recipe.search;

import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivityPresenterInjector implements MembersInjector<SearchResultActivityPresenter> {
    /**
     * Provider names follow their own scheme: repositoryProvider yields ApiService, utilsProvider
     * SessionManager and settingsProvider NetworkMonitor, which land in apiService, utils and
     * connectionManager.
     */
    private final Provider<ApiService> repositoryProvider;
    private final Provider<SessionManager> utilsProvider;
    private final Provider<DatabaseDefinition> databaseProvider;
    private final Provider<NetworkMonitor> settingsProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public SearchResultActivityPresenterInjector(Provider<ApiService> repositoryProvider, Provider<SessionManager> utilsProvider,
                                                 Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> settingsProvider,
                                                 Provider<SharedPreferences> preferencesProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider is stored and
        // surfaces later as a NullPointerException in injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<SearchResultActivityPresenter> create(Provider<ApiService> repositoryProvider, Provider<SessionManager> utilsProvider,
                                                                        Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> settingsProvider,
                                                                        Provider<SharedPreferences> preferencesProvider) {
        return new SearchResultActivityPresenterInjector(repositoryProvider, utilsProvider, databaseProvider,
                settingsProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(SearchResultActivityPresenter instance) {
        // A null presenter fails here before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = repositoryProvider.get();
            // Unlike the recipes list presenter, this one receives the SessionManager in a field
            // named utils.
            instance.utils = utilsProvider.get();
            instance.database = databaseProvider.get();
            instance.connectionManager = settingsProvider.get();
            instance.preferences = preferencesProvider.get();
        }
    }
}

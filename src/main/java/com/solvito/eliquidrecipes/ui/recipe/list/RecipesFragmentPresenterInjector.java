/*
 * Fills five dependency fields of a RecipesFragmentPresenter from providers passed to the
 * constructor or to create: the API service, the session, the database definition, a network
 * monitor and shared preferences. injectMembers must run on a presenter before it reads any of
 * those fields, since this class sets them nowhere else. Each call queries every provider again,
 * so whether two presenters get the same instances depends on the providers.
 */
package com.solvito.eliquidrecipes.ui.recipe.list;

import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipesFragmentPresenterInjector implements MembersInjector<RecipesFragmentPresenter> {
    /**
     * Provider names follow their own scheme rather than their types: repositoryProvider yields
     * ApiService, utilsProvider yields SessionManager and settingsProvider yields NetworkMonitor,
     * and the presenter fields they fill are named differently again.
     */
    private final Provider<ApiService> repositoryProvider;
    private final Provider<SessionManager> utilsProvider;
    private final Provider<DatabaseDefinition> databaseProvider;
    private final Provider<NetworkMonitor> settingsProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public RecipesFragmentPresenterInjector(Provider<ApiService> repositoryProvider, Provider<SessionManager> utilsProvider,
                                            Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> settingsProvider,
                                            Provider<SharedPreferences> preferencesProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider is stored here
        // and shows up later as a NullPointerException inside injectMembers.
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

    public static MembersInjector<RecipesFragmentPresenter> create(Provider<ApiService> repositoryProvider, Provider<SessionManager> utilsProvider,
                                                                   Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> settingsProvider,
                                                                   Provider<SharedPreferences> preferencesProvider) {
        return new RecipesFragmentPresenterInjector(repositoryProvider, utilsProvider, databaseProvider,
                settingsProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(RecipesFragmentPresenter instance) {
        // A null presenter is rejected before any provider is called, so no provider is queried
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = repositoryProvider.get();
            instance.userSession = utilsProvider.get();
            instance.database = databaseProvider.get();
            // The NetworkMonitor goes into connectionManager, and the SessionManager in the line
            // above goes into userSession.
            instance.connectionManager = settingsProvider.get();
            instance.preferences = preferencesProvider.get();
        }
    }
}

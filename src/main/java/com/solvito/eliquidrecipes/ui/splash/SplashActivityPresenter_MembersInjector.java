/*
 * Fills the six injectable fields of a SplashActivityPresenter that already exists, using
 * providers supplied once through create or the constructor. The injector keeps the providers and
 * asks each one for a value only when injectMembers runs. A presenter must therefore be built
 * first and injected before any code reads apiService, context, connectionManager, database,
 * userSession or preferences.
 */
package com.solvito.eliquidrecipes.ui.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityPresenter_MembersInjector
        implements MembersInjector<SplashActivityPresenter> 
{
    private final Provider<ApiService> dataRepository;

    private final Provider<Context> context;

    private final Provider<NetworkMonitor> appRouter;

    private final Provider<DatabaseDefinition> databaseDefinition;

    private final Provider<SessionManager> preferencesHelper;

    private final Provider<SharedPreferences> sharedPreferences;

    public SplashActivityPresenter_MembersInjector (
            Provider<ApiService> dataRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<NetworkMonitor> appRouterProvider,
            Provider<DatabaseDefinition> databaseDefinitionProvider,
            Provider<SessionManager> preferencesHelperProvider,
            Provider<SharedPreferences> sharedPreferencesProvider)
    {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored silently and fails later with a NullPointerException at its get call inside
        // injectMembers.
        assert dataRepositoryProvider != null;
        this.dataRepository = dataRepositoryProvider;
        assert contextProvider != null;
        this.context = contextProvider;
        assert appRouterProvider != null;
        this.appRouter = appRouterProvider;
        assert databaseDefinitionProvider != null;
        this.databaseDefinition = databaseDefinitionProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelper = preferencesHelperProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferences = sharedPreferencesProvider;
    }

    /**
     * Static factory that only forwards to the constructor, so both routes yield an injector
     * holding the same six providers in the same order.
     */
    public static MembersInjector<SplashActivityPresenter> create (
            Provider<ApiService> dataRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<NetworkMonitor> appRouterProvider,
            Provider<DatabaseDefinition> databaseDefinitionProvider,
            Provider<SessionManager> preferencesHelperProvider,
            Provider<SharedPreferences> sharedPreferencesProvider)
    {
        return new SplashActivityPresenter_MembersInjector (
                dataRepositoryProvider,
                contextProvider,
                appRouterProvider,
                databaseDefinitionProvider,
                preferencesHelperProvider,
                sharedPreferencesProvider);
    }

    @Override
    public void injectMembers (SplashActivityPresenter instance)
    {
        // A null presenter is rejected before any provider is queried, so no get call is made when
        // there is nothing to fill.
        if (instance == null)
        {
            throw new NullPointerException ("Cannot inject members into a null reference");
        }
        // Each provider is queried once per call, in field order; whether repeated injections
        // share one object or receive new ones depends on the provider, not on this class.
        instance.apiService = dataRepository.get ();
        instance.context = context.get ();
        // The NetworkMonitor provider is kept in the field named appRouter and lands in the
        // presenter's connectionManager field; the names do not match the type.
        instance.connectionManager = appRouter.get ();
        instance.database = databaseDefinition.get ();
        instance.userSession = preferencesHelper.get ();
        instance.preferences = sharedPreferences.get ();
    }
}

/*
 * Fills six fields of a UserAccountActivityPresenter from Dagger providers: the session, API
 * service, database, context, network monitor and shared preferences. The providers are fixed at
 * construction. Each injectPresenter call asks every provider for a value in turn and assigns it
 * to the matching presenter field. The presenter must exist before injection.
 */
package com.solvito.eliquidrecipes.ui.user.account.details;

import android.content.Context;
import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link UserAccountActivityPresenter} components injections.
 */
public final class UserAccountActivityPresenterMembersInjector implements MembersInjector<UserAccountActivityPresenter> {

    /**
     * Holds the NetworkMonitor provider; its value goes into presenter.connectionManager.
     */
    private final Provider<NetworkMonitor> apiClient;

    private final Provider<SharedPreferences> preferences;

    private final Provider<DatabaseDefinition> database;

    private final Provider<ApiService> dataManager;

    private final Provider<Context> context;

    /**
     * Holds the SessionManager provider; its value goes into presenter.userSession.
     */
    private final Provider<SessionManager> rxSchedulers;

    /**
     * Create component injections for {@link UserAccountActivityPresenter} object.
     */
    public UserAccountActivityPresenterMembersInjector(Provider<SessionManager> provider, Provider<ApiService> provider1, Provider<DatabaseDefinition> provider2, Provider<Context> provider3, Provider<NetworkMonitor> provider4, Provider<SharedPreferences> provider5) {
        // Each assert runs only with assertions enabled; with them off a null provider is stored
        // and throws on its first get() during injection.
        assert provider != null;
        rxSchedulers = provider;

        assert provider1 != null;
        dataManager = provider1;

        assert provider2 != null;
        database = provider2;

        assert provider3 != null;
        context = provider3;

        assert provider4 != null;
        apiClient = provider4;

        assert provider5 != null;
        preferences = provider5;
    }

    /**
     * Create component injections for {@link UserAccountActivityPresenter} object.
     *
     * @param rxSchedulers   session manager.
     * @param dataManager    api service.
     * @param database       database.
     * @param context        android context.
     * @param apiClient      network monitor.
     * @param preferences    application preferences.
     */
    public static MembersInjector<UserAccountActivityPresenter> create(Provider<SessionManager> rxSchedulers, Provider<ApiService> dataManager, Provider<DatabaseDefinition> database, Provider<Context> context, Provider<NetworkMonitor> apiClient, Provider<SharedPreferences> preferences) {
        // Argument order is SessionManager, ApiService, DatabaseDefinition, Context,
        // NetworkMonitor, SharedPreferences, matching the constructor's parameter order.
        return new UserAccountActivityPresenterMembersInjector(rxSchedulers, dataManager, database, context, apiClient, preferences);
    }

    @Override
    public void injectMembers(UserAccountActivityPresenter presenter) {
        injectPresenter(presenter);
    }

    /**
     * Inject dependencies.
     *
     * @param presenter {@link UserAccountActivityPresenter} object.
     */
    public void injectPresenter(UserAccountActivityPresenter presenter) {
        // Checked before any provider is used, so a null presenter causes no provider calls.
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Assignments run in this order; if one get() throws, the fields after it keep their
        // previous values.
        presenter.userSession = rxSchedulers.get();

        presenter.apiService = dataManager.get();

        presenter.database = database.get();

        presenter.context = context.get();

        presenter.connectionManager = apiClient.get();

        presenter.sharedPreferences = preferences.get();
    }
}

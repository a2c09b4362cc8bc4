/*
 * Fills the four dependency fields of a CommentsActivityPresenter from providers kept since
 * construction. The static create method just calls the constructor with the same arguments. Each
 * injectMembers call asks every provider for one value. Whether presenters end up sharing an
 * instance therefore depends on how each Provider is scoped. The presenter fields are written
 * directly, so they must stay visible to this package.
 */
package com.solvito.eliquidrecipes.ui.comments;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsActivityPresenter_MembersInjector implements MembersInjector<CommentsActivityPresenter> {
    private final Provider<ApiService> catalogRepositoryProvider;
    private final Provider<SessionManager> preferencesProvider;
    private final Provider<DatabaseDefinition> databaseProvider;
    private final Provider<NetworkMonitor> requestManagerProvider;

    public CommentsActivityPresenter_MembersInjector(Provider<ApiService> catalogRepositoryProvider, Provider<SessionManager> preferencesProvider, Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> requestManagerProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and surfaces later as a NullPointerException inside injectMembers.
        assert catalogRepositoryProvider != null;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
        assert requestManagerProvider != null;
        this.requestManagerProvider = requestManagerProvider;
    }

    public static MembersInjector<CommentsActivityPresenter> create(Provider<ApiService> catalogRepositoryProvider, Provider<SessionManager> preferencesProvider, Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> requestManagerProvider) {
        return new CommentsActivityPresenter_MembersInjector(catalogRepositoryProvider, preferencesProvider, databaseProvider, requestManagerProvider);
    }

    @Override
    public void injectMembers(CommentsActivityPresenter instance) {
        // A null target is rejected before any provider is called, so no dependency is created for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is matched to a field by type, in constructor order; reordering the
        // constructor arguments means reordering these assignments.
        instance.apiService = catalogRepositoryProvider.get();
        instance.userSession = preferencesProvider.get();
        instance.database = databaseProvider.get();
        instance.connectionManager = requestManagerProvider.get();
    }
}

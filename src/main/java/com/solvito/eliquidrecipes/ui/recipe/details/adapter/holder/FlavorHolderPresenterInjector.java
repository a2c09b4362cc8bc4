/*
 * Fills the userSession, apiService and database fields of a FlavorHolderPresenter from providers
 * kept since construction. A caller builds it through create or the constructor, then calls
 * injectMembers on each presenter. Every call asks each provider again, so whether presenters
 * share instances is up to those providers.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlavorHolderPresenterInjector implements MembersInjector<FlavorHolderPresenter> {
    private final Provider<SessionManager> utilsProvider;
    private final Provider<ApiService> repositoryProvider;
    private final Provider<DatabaseDefinition> databaseProvider;

    public FlavorHolderPresenterInjector(Provider<SessionManager> utilsProvider, Provider<ApiService> repositoryProvider, Provider<DatabaseDefinition> databaseProvider) {
        // These asserts are checked only when assertions are enabled; with them off, a null
        // provider is stored and fails later inside injectMembers with a NullPointerException.
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static MembersInjector<FlavorHolderPresenter> create(Provider<SessionManager> utilsProvider, Provider<ApiService> repositoryProvider, Provider<DatabaseDefinition> databaseProvider) {
        return new FlavorHolderPresenterInjector(utilsProvider, repositoryProvider, databaseProvider);
    }

    @Override
    public void injectMembers(FlavorHolderPresenter instance) {
        // A null presenter is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userSession = utilsProvider.get();
            instance.apiService = repositoryProvider.get();
            instance.database = databaseProvider.get();
        }
    }
}

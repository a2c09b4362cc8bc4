/*
 * Fills the apiService and database fields of a TasteDetailsActivityPresenter from two Dagger
 * providers. The providers are stored once, by the constructor or by create. Each injectPresenter
 * call takes a value from both providers and assigns them, so the presenter object must be created
 * before injection.
 */
package com.solvito.eliquidrecipes.ui.taste.details;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * {@link TasteDetailsActivityPresenter} components injections.
 */
public final class TasteDetailsActivityPresenterMembersInjector implements MembersInjector<TasteDetailsActivityPresenter> {

    private final Provider<DatabaseDefinition> database;

    private final Provider<ApiService> dataManager;

    /**
     * Create component injections for {@link TasteDetailsActivityPresenter} object.
     */
    public TasteDetailsActivityPresenterMembersInjector(Provider<ApiService> provider, Provider<DatabaseDefinition> provider1) {
        // Checked only when assertions are enabled; with them off a null provider is kept and
        // throws at its first get().
        assert provider != null;
        dataManager = provider;

        assert provider1 != null;
        database = provider1;
    }

    /**
     * Create component injections for {@link TasteDetailsActivityPresenter} object.
     *
     * @param dataManager api service.
     * @param database    database.
     */
    public static MembersInjector<TasteDetailsActivityPresenter> create(Provider<ApiService> dataManager, Provider<DatabaseDefinition> database) {
        // Order is the ApiService provider, then the DatabaseDefinition provider, the same order
        // as the constructor.
        return new TasteDetailsActivityPresenterMembersInjector(dataManager, database);
    }

    @Override
    public void injectMembers(TasteDetailsActivityPresenter presenter) {
        injectPresenter(presenter);
    }

    /**
     * Inject dependencies.
     *
     * @param presenter {@link TasteDetailsActivityPresenter} object.
     */
    public void injectPresenter(TasteDetailsActivityPresenter presenter) {
        // A null presenter stops here, before either provider is asked for a value.
        if (presenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        presenter.apiService = dataManager.get();

        presenter.database = database.get();
    }
}

/*
 * Assigns a DbCatalogRepository, taken from the provider given to the constructor, to the
 * catalogsLocalRepository field of a SelectCatalogDialogPresenter. create is a static shorthand
 * for the constructor, and injectMembers only delegates to injectPresenter, which does the
 * assignment.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog;

import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCatalogDialogPresenterMembersInjector implements MembersInjector<SelectCatalogDialogPresenter> {
    private final Provider<DbCatalogRepository> modelProvider;

    public SelectCatalogDialogPresenterMembersInjector(Provider<DbCatalogRepository> modelProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<SelectCatalogDialogPresenter> create(Provider<DbCatalogRepository> modelProvider) {
        return new SelectCatalogDialogPresenterMembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(SelectCatalogDialogPresenter instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(SelectCatalogDialogPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so each presenter receives whatever the provider
            // returns at that moment.
            instance.catalogsLocalRepository = modelProvider.get();
        }
    }
}

/*
 * Writes five dependencies into the fields of an already created DeleteCatalogDialogPresenter. The
 * constructor, or create, which only forwards to it, captures one provider per dependency.
 * injectMembers then calls get() on each in a fixed order and assigns the result to a presenter
 * field. The provider names do not match the fields they fill, so follow the assignments in
 * injectMembers, not the names.
 */
package com.solvito.eliquidrecipes.ui.dialog.deletecatalog;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.CatalogNavigator;
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository;
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteCatalogDialogPresenter_MembersInjector implements MembersInjector<DeleteCatalogDialogPresenter> {
    /**
     * Mapping used by injectMembers: catalogProvider fills catalogManager, mixRepositoryProvider
     * fills catalogNetworkRepository, flavorRepositoryProvider fills catalogLocalRepository,
     * utilsProvider fills utils, and navigatorProvider fills connectionManager.
     */
    private final Provider<CatalogNavigator> catalogProvider;
    private final Provider<ApiCatalogRepository> mixRepositoryProvider;
    private final Provider<DbCatalogRepository> flavorRepositoryProvider;
    private final Provider<SessionManager> utilsProvider;
    private final Provider<NetworkMonitor> navigatorProvider;

    public DeleteCatalogDialogPresenter_MembersInjector(Provider<CatalogNavigator> catalogProvider,
                                                        Provider<ApiCatalogRepository> mixRepositoryProvider,
                                                        Provider<DbCatalogRepository> flavorRepositoryProvider,
                                                        Provider<SessionManager> utilsProvider,
                                                        Provider<NetworkMonitor> navigatorProvider) {
        // Like the other injectors, these checks are asserts and do nothing when assertions are
        // disabled.
        assert catalogProvider != null;
        this.catalogProvider = catalogProvider;
        assert mixRepositoryProvider != null;
        this.mixRepositoryProvider = mixRepositoryProvider;
        assert flavorRepositoryProvider != null;
        this.flavorRepositoryProvider = flavorRepositoryProvider;
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Passes its arguments unchanged to the constructor and adds no checks of its own.
     */
    public static MembersInjector<DeleteCatalogDialogPresenter> create(Provider<CatalogNavigator> catalogProvider,
                                                                       Provider<ApiCatalogRepository> mixRepositoryProvider,
                                                                       Provider<DbCatalogRepository> flavorRepositoryProvider,
                                                                       Provider<SessionManager> utilsProvider,
                                                                       Provider<NetworkMonitor> navigatorProvider) {
        return new DeleteCatalogDialogPresenter_MembersInjector(catalogProvider, mixRepositoryProvider, flavorRepositoryProvider, utilsProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(DeleteCatalogDialogPresenter instance) {
        // Throwing on null keeps a missing target from being skipped silently; in that case none
        // of the five providers is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so whether two presenters share one
            // CatalogNavigator or repository depends on how each provider is scoped, not on this
            // class.
            instance.catalogManager = catalogProvider.get();
            instance.catalogNetworkRepository = mixRepositoryProvider.get();
            instance.catalogLocalRepository = flavorRepositoryProvider.get();
            instance.utils = utilsProvider.get();
            instance.connectionManager = navigatorProvider.get();
        }
    }
}

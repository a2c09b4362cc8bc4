/*
 * Fills five dependency fields of an EditCatalogDialogPresenter from providers kept since
 * construction. The static create method just calls the constructor with the same arguments.
 * injectMembers asks every provider for one value per call, so whether dialogs share an instance
 * depends on how each Provider is scoped. Field names on the presenter side and provider names
 * here do not match one to one, so any new dependency has to be paired by type.
 */
package com.solvito.eliquidrecipes.ui.dialog.addcatalog;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.CatalogNavigator;
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository;
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCatalogDialogPresenter_MembersInjector implements MembersInjector<EditCatalogDialogPresenter> {
    private final Provider<CatalogNavigator> catalogRepositoryProvider;
    private final Provider<SessionManager> preferencesProvider;
    private final Provider<NetworkMonitor> requestManagerProvider;
    private final Provider<DbCatalogRepository> remoteCatalogSourceProvider;
    private final Provider<ApiCatalogRepository> remoteFlavorSourceProvider;

    public EditCatalogDialogPresenter_MembersInjector(Provider<CatalogNavigator> catalogRepositoryProvider, Provider<SessionManager> preferencesProvider, Provider<NetworkMonitor> requestManagerProvider, Provider<DbCatalogRepository> remoteCatalogSourceProvider, Provider<ApiCatalogRepository> remoteFlavorSourceProvider) {
        // These checks run only with assertions enabled; a null provider is otherwise stored and
        // fails later, in injectMembers.
        assert catalogRepositoryProvider != null;
        this.catalogRepositoryProvider = catalogRepositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert requestManagerProvider != null;
        this.requestManagerProvider = requestManagerProvider;
        assert remoteCatalogSourceProvider != null;
        this.remoteCatalogSourceProvider = remoteCatalogSourceProvider;
        assert remoteFlavorSourceProvider != null;
        this.remoteFlavorSourceProvider = remoteFlavorSourceProvider;
    }

    public static MembersInjector<EditCatalogDialogPresenter> create(Provider<CatalogNavigator> catalogRepositoryProvider, Provider<SessionManager> preferencesProvider, Provider<NetworkMonitor> requestManagerProvider, Provider<DbCatalogRepository> remoteCatalogSourceProvider, Provider<ApiCatalogRepository> remoteFlavorSourceProvider) {
        return new EditCatalogDialogPresenter_MembersInjector(catalogRepositoryProvider, preferencesProvider, requestManagerProvider, remoteCatalogSourceProvider, remoteFlavorSourceProvider);
    }

    @Override
    public void injectMembers(EditCatalogDialogPresenter instance) {
        // Failing here, before any provider is called, keeps a null target from triggering
        // dependency creation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The CatalogNavigator goes to catalogManager and the SessionManager goes to utilities.
        instance.catalogManager = catalogRepositoryProvider.get();
        instance.utilities = preferencesProvider.get();
        instance.connectionManager = requestManagerProvider.get();
        // The DbCatalogRepository provider feeds catalogLocalRepository and the
        // ApiCatalogRepository provider feeds catalogNetworkRepository; swapping these two would
        // still compile only if the field types allowed it, so keep the pairing by type.
        instance.catalogLocalRepository = remoteCatalogSourceProvider.get();
        instance.catalogNetworkRepository = remoteFlavorSourceProvider.get();
    }
}

/*
 * Fills the three dependency fields of a ManufacturersSettingsActivityPresenter from providers
 * captured once by the constructor or by the create factory. After that, injectMembers can run on
 * any number of presenters. Each run asks every provider for a value again, so whether presenters
 * share instances depends on how those providers are scoped. Only fields are assigned, so the
 * presenter must already be constructed.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManufacturersSettingsActivityPresenterMembersInjector implements MembersInjector<ManufacturersSettingsActivityPresenter> {
  private final Provider<SessionManager> preferencesProvider;
  private final Provider<ApiService> dataRepositoryProvider;
  private final Provider<DatabaseDefinition> databaseProvider;

  public ManufacturersSettingsActivityPresenterMembersInjector(
      Provider<SessionManager> preferencesProvider,
      Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {  
    // These null checks run only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight through.
   */
  public static MembersInjector<ManufacturersSettingsActivityPresenter> create(
      Provider<SessionManager> preferencesProvider,
      Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {    return new ManufacturersSettingsActivityPresenterMembersInjector(
        preferencesProvider, dataRepositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(ManufacturersSettingsActivityPresenter instance) {
    // Rejects a null presenter before any provider is queried, so no value is fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = preferencesProvider.get();
    instance.apiService = dataRepositoryProvider.get();
    instance.database = databaseProvider.get();
  }
}

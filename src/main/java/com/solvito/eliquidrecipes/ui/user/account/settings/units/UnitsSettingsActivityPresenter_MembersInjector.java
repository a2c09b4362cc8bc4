/*
 * Fills a UnitsSettingsActivityPresenter's userSession, apiService and database fields from three
 * Providers, following Dagger's MembersInjector contract. The static create method only wraps the
 * constructor. Each injectMembers call asks every provider for a value and writes it directly into
 * the matching presenter field, so those fields need to be visible from this package.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitsSettingsActivityPresenter_MembersInjector
		implements MembersInjector<UnitsSettingsActivityPresenter> {
  private final Provider<SessionManager> appPreferencesProvider;

  private final Provider<ApiService> repositoryProvider;

  /**
   * Provider of the DBFlow DatabaseDefinition that injectMembers places in the presenter's
   * database field.
   */
  private final Provider<DatabaseDefinition> databaseProvider;

  public UnitsSettingsActivityPresenter_MembersInjector(
      Provider<SessionManager> appPreferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    // These null checks are active only when assertions are enabled in the JVM.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<UnitsSettingsActivityPresenter> create(
      Provider<SessionManager> appPreferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    return new UnitsSettingsActivityPresenter_MembersInjector(
        appPreferencesProvider, repositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(UnitsSettingsActivityPresenter instance) {
    // Null targets are refused with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values come from get() on each call, so how far they are shared depends on each provider's
    // scope.
    instance.userSession = appPreferencesProvider.get();
    instance.apiService = repositoryProvider.get();
    instance.database = databaseProvider.get();
  }
}

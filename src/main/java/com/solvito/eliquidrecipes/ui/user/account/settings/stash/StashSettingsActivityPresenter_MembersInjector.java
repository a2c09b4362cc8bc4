/*
 * Sets the session, API service and database fields of a StashSettingsActivityPresenter from
 * Providers captured at construction, following Dagger's MembersInjector contract. The static
 * create method is the same as the constructor. Each injectMembers call reads every provider once
 * and assigns the results directly to the presenter's fields, which therefore must be reachable
 * from this package.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StashSettingsActivityPresenter_MembersInjector
		implements MembersInjector<StashSettingsActivityPresenter> {
  private final Provider<SessionManager> appPreferencesProvider;

  private final Provider<ApiService> repositoryProvider;

  /**
   * Source of the DBFlow DatabaseDefinition assigned to the presenter's database field.
   */
  private final Provider<DatabaseDefinition> databaseProvider;

  public StashSettingsActivityPresenter_MembersInjector(
      Provider<SessionManager> appPreferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    // These checks run only with JVM assertions enabled; without them a null provider is kept and
    // fails when injectMembers uses it.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<StashSettingsActivityPresenter> create(
      Provider<SessionManager> appPreferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    return new StashSettingsActivityPresenter_MembersInjector(
        appPreferencesProvider, repositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(StashSettingsActivityPresenter instance) {
    // A null target fails at once, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are read again on every injection, so whether instances are shared depends on
    // their scope.
    instance.userSession = appPreferencesProvider.get();
    instance.apiService = repositoryProvider.get();
    instance.database = databaseProvider.get();
  }
}

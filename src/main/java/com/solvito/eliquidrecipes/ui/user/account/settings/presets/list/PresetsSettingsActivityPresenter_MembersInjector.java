/*
 * Fills the three injectable fields of a PresetsSettingsActivityPresenter from three javax.inject
 * Providers given at construction, following Dagger's MembersInjector contract. The static create
 * method is the same as calling the constructor. On each call, injectMembers takes one value from
 * each provider and writes it straight into the presenter's fields, so those fields must be
 * visible from this package.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetsSettingsActivityPresenter_MembersInjector
		implements MembersInjector<PresetsSettingsActivityPresenter> {
  /**
   * Supplies the SessionManager that injectMembers stores in the presenter's userSession field.
   */
  private final Provider<SessionManager> appPreferencesProvider;

  private final Provider<ApiService> repositoryProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  public PresetsSettingsActivityPresenter_MembersInjector(
      Provider<SessionManager> appPreferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails once injectMembers calls it.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<PresetsSettingsActivityPresenter> create(
      Provider<SessionManager> appPreferencesProvider,
      Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    return new PresetsSettingsActivityPresenter_MembersInjector(
        appPreferencesProvider, repositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(PresetsSettingsActivityPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call runs get() again, so whether presenters share a session, API service or database
    // depends on how each provider is scoped.
    instance.userSession = appPreferencesProvider.get();
    instance.apiService = repositoryProvider.get();
    instance.database = databaseProvider.get();
  }
}

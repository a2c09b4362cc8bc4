/*
 * Assigns the sessionManager, apiService and database fields of a
 * NormalizerSettingsActivityPresenter from three providers. The providers are stored when the
 * injector is built and queried afresh on each injectMembers call. Two presenters get the same
 * instance only if a provider returns a shared one. The presenter is created elsewhere; this type
 * only writes its fields.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalizerSettingsActivityPresenterMembersInjector implements MembersInjector<NormalizerSettingsActivityPresenter> {
  /**
   * Supplies the SessionManager that goes into sessionManager.
   */
  private final Provider<SessionManager> preferencesProvider;
  private final Provider<ApiService> dataRepositoryProvider;
  private final Provider<DatabaseDefinition> databaseProvider;

  public NormalizerSettingsActivityPresenterMembersInjector(
      Provider<SessionManager> preferencesProvider,
      Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {  
    // These checks take effect only when assertions are enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The factory mirrors the constructor's parameter order and simply forwards its arguments.
   */
  public static MembersInjector<NormalizerSettingsActivityPresenter> create(
      Provider<SessionManager> preferencesProvider,
      Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider) {    return new NormalizerSettingsActivityPresenterMembersInjector(
        preferencesProvider, dataRepositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(NormalizerSettingsActivityPresenter instance) {
    // A null presenter is rejected before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = preferencesProvider.get();
    instance.apiService = dataRepositoryProvider.get();
    instance.database = databaseProvider.get();
  }
}

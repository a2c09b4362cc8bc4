/*
 * Fills five fields of an EditPresetActivityPresenter (apiService, database, networkMonitor,
 * context and sessionManager) from providers captured at construction. Each injectMembers call
 * asks every provider for a value again, so whether presenters share instances depends on the
 * providers' scope. Only fields are assigned, so the presenter must already be built.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPresetActivityPresenterMembersInjector implements MembersInjector<EditPresetActivityPresenter> {
  private final Provider<ApiService> dataRepositoryProvider;
  private final Provider<DatabaseDefinition> databaseProvider;
  /**
   * Supplies the NetworkMonitor assigned to networkMonitor.
   */
  private final Provider<NetworkMonitor> presetsRepositoryProvider;
  private final Provider<Context> contextProvider;
  /**
   * Supplies the SessionManager assigned to sessionManager.
   */
  private final Provider<SessionManager> preferencesProvider;

  public EditPresetActivityPresenterMembersInjector(
      Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider,
      Provider<NetworkMonitor> presetsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SessionManager> preferencesProvider) {  
    // These null checks take effect only when assertions are enabled.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert presetsRepositoryProvider != null;
    this.presetsRepositoryProvider = presetsRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The factory takes its arguments in the same order as the constructor and passes them straight
   * through.
   */
  public static MembersInjector<EditPresetActivityPresenter> create(
      Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider,
      Provider<NetworkMonitor> presetsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SessionManager> preferencesProvider) {    return new EditPresetActivityPresenterMembersInjector(
        dataRepositoryProvider, databaseProvider, presetsRepositoryProvider, contextProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(EditPresetActivityPresenter instance) {
    // A null presenter is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = dataRepositoryProvider.get();
    instance.database = databaseProvider.get();
    instance.connectionManager = presetsRepositoryProvider.get();
    // The Context is fetched from its provider on each injection, like every other field here.
    instance.context = contextProvider.get();
    instance.userSession = preferencesProvider.get();
  }
}

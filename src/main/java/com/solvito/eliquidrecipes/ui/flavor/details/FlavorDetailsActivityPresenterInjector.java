/*
 * Fills the session, API, database, network-monitor and preferences fields of a
 * FlavorDetailsActivityPresenter from five providers held since construction. create only forwards
 * to the constructor. injectMembers rejects a null presenter, then asks every provider again on
 * each call, so whether instances are shared rests on the provider bindings.
 */
package com.solvito.eliquidrecipes.ui.flavor.details;

import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlavorDetailsActivityPresenterInjector implements MembersInjector<FlavorDetailsActivityPresenter> {
  private final Provider<SessionManager> helperProvider;

  private final Provider<ApiService> modelProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  /**
   * Supplies the NetworkMonitor that injectMembers stores in connectionManager.
   */
  private final Provider<NetworkMonitor> preferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FlavorDetailsActivityPresenterInjector(
      Provider<SessionManager> helperProvider, Provider<ApiService> modelProvider,
      Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // The asserts run only with JVM assertions enabled, so a null provider may be stored silently
    // and fail at its first get.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<FlavorDetailsActivityPresenter> create(
      Provider<SessionManager> helperProvider, Provider<ApiService> modelProvider,
      Provider<DatabaseDefinition> databaseProvider, Provider<NetworkMonitor> preferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new FlavorDetailsActivityPresenterInjector(helperProvider, modelProvider, databaseProvider, preferencesProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FlavorDetailsActivityPresenter instance) {  
    // A null presenter is refused before any provider is called, so no provider does work for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in a fixed order; a provider that throws leaves the later fields unset.
    instance.userSession = helperProvider.get();
    instance.apiService = modelProvider.get();
    instance.database = databaseProvider.get();
    instance.connectionManager = preferencesProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
  }
}

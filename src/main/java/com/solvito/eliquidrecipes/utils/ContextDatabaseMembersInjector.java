/*
 * Injects a PushNotifier with the API service, the DBFlow database definition, a Context and
 * shared preferences. The constructor and create only capture the providers. The values are
 * fetched in injectMembers, one get per field, in that fixed order.
 */
package com.solvito.eliquidrecipes.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextDatabaseMembersInjector implements MembersInjector<PushNotifier> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ContextDatabaseMembersInjector(Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // The asserts reject null providers only when assertions are enabled at runtime.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(PushNotifier instance) {
    // A null target is rejected before any provider is consulted, so a failed injection calls no
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = repositoryProvider.get();
    instance.database = databaseProvider.get();
    instance.context = contextProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<PushNotifier> create(Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // Static factory equivalent to the constructor, returning the injector through the
    // MembersInjector interface.
    return new ContextDatabaseMembersInjector(repositoryProvider, databaseProvider, contextProvider, preferencesProvider);
  }
}

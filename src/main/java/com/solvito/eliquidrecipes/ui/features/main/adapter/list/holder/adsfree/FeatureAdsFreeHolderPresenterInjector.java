/*
 * Fills the userSession, apiService and database fields of a FeatureAdsFreeHolderPresenter from
 * three providers stored at construction. Callers build the injector with create or the
 * constructor, then call injectMembers for each presenter. Each call asks the providers again, so
 * whether instances are shared depends on how the providers are bound.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureAdsFreeHolderPresenterInjector implements MembersInjector<FeatureAdsFreeHolderPresenter> {
  private final Provider<SessionManager> helperProvider;

  private final Provider<ApiService> modelProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  public FeatureAdsFreeHolderPresenterInjector(
      Provider<SessionManager> helperProvider,
      Provider<ApiService> modelProvider,
      Provider<DatabaseDefinition> databaseProvider) {  
    // Assertions run only when the JVM enables them, so these null checks may be skipped; a null
    // provider then fails later, inside injectMembers.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<FeatureAdsFreeHolderPresenter> create(
      Provider<SessionManager> helperProvider,
      Provider<ApiService> modelProvider,
      Provider<DatabaseDefinition> databaseProvider) {  
    return new FeatureAdsFreeHolderPresenterInjector(helperProvider, modelProvider, databaseProvider);
  }

  @Override
  public void injectMembers(FeatureAdsFreeHolderPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is overwritten, so a second injectMembers call on the same presenter replaces the
    // earlier values.
    instance.userSession = helperProvider.get();
    instance.apiService = modelProvider.get();
    instance.database = databaseProvider.get();
  }
}

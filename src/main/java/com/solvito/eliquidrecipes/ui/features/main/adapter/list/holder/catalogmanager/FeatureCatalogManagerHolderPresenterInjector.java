/*
 * Fills the userSession, apiService and database fields of a FeatureCatalogManagerHolderPresenter
 * from the SessionManager, ApiService and DatabaseDefinition providers held since construction.
 * create only wraps the constructor. injectMembers asks each provider again on every call, so
 * whether instances are shared rests on the provider bindings.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureCatalogManagerHolderPresenterInjector implements MembersInjector<FeatureCatalogManagerHolderPresenter> {
  private final Provider<SessionManager> helperProvider;

  private final Provider<ApiService> modelProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  public FeatureCatalogManagerHolderPresenterInjector(
      Provider<SessionManager> helperProvider, Provider<ApiService> modelProvider,
      Provider<DatabaseDefinition> databaseProvider) {  
    // These checks run only with JVM assertions enabled; without them a null provider is stored
    // and fails at the first injectMembers call.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<FeatureCatalogManagerHolderPresenter> create(
      Provider<SessionManager> helperProvider, Provider<ApiService> modelProvider,
      Provider<DatabaseDefinition> databaseProvider) {  
    return new FeatureCatalogManagerHolderPresenterInjector(helperProvider, modelProvider, databaseProvider);
  }

  @Override
  public void injectMembers(FeatureCatalogManagerHolderPresenter instance) {  
    // A null target is refused before any provider is asked, so no provider does work for a bad
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = helperProvider.get();
    instance.apiService = modelProvider.get();
    instance.database = databaseProvider.get();
  }
}

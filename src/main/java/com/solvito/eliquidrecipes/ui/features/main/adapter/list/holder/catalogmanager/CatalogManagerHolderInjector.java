/*
 * Fills the billingManager and utils fields of a FeatureCatalogManagerViewHolder with a
 * BillingManager and a SessionManager. Both come from the two providers stored at construction,
 * which are asked again on each injectMembers call.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager;

import com.solvito.eliquidrecipes.model.feature.BillingManager;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogManagerHolderInjector implements MembersInjector<FeatureCatalogManagerViewHolder> {
  private final Provider<BillingManager> repositoryProvider;

  private final Provider<SessionManager> helperProvider;

  public CatalogManagerHolderInjector(
      Provider<BillingManager> repositoryProvider, Provider<SessionManager> helperProvider) {  
    // With assertions disabled these checks do nothing, and a null provider fails only when
    // injectMembers calls get on it.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<FeatureCatalogManagerViewHolder> create(
      Provider<BillingManager> repositoryProvider, Provider<SessionManager> helperProvider) {  
    return new CatalogManagerHolderInjector(repositoryProvider, helperProvider);
  }

  @Override
  public void injectMembers(FeatureCatalogManagerViewHolder instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.billingManager = repositoryProvider.get();
    // The SessionManager goes into the field named utils, not into a session-named field.
    instance.utils = helperProvider.get();
  }
}

/*
 * Puts a BillingManager into the billingManager field of a FeatureViewHolder, asking the provider
 * stored at construction again each time injectMembers runs.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder;

import com.solvito.eliquidrecipes.model.feature.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListHolderInjector implements MembersInjector<FeatureViewHolder> {
  private final Provider<BillingManager> repositoryProvider;

  public ListHolderInjector(Provider<BillingManager> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FeatureViewHolder> create(Provider<BillingManager> repositoryProvider) {  
    return new ListHolderInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FeatureViewHolder instance) {  
    // A null holder is rejected with an explicit NullPointerException before the provider is asked
    // for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.billingManager = repositoryProvider.get();
  }
}

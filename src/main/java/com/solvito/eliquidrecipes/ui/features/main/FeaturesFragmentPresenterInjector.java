/*
 * Fills the billingManager and userSession fields of a FeaturesFragmentPresenter. The constructor,
 * or create, stores the two providers once. Each injectMembers call then asks them again for a
 * BillingManager and a SessionManager, so whether instances are shared depends on how the
 * providers are bound.
 */
package com.solvito.eliquidrecipes.ui.features.main;

import com.solvito.eliquidrecipes.model.feature.BillingManager;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturesFragmentPresenterInjector implements MembersInjector<FeaturesFragmentPresenter> {
  private final Provider<BillingManager> repositoryProvider;

  private final Provider<SessionManager> helperProvider;

  public FeaturesFragmentPresenterInjector(
      Provider<BillingManager> repositoryProvider, Provider<SessionManager> helperProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails at the first injectMembers call.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<FeaturesFragmentPresenter> create(
      Provider<BillingManager> repositoryProvider, Provider<SessionManager> helperProvider) {  
    return new FeaturesFragmentPresenterInjector(repositoryProvider, helperProvider);
  }

  @Override
  public void injectMembers(FeaturesFragmentPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.billingManager = repositoryProvider.get();
    instance.userSession = helperProvider.get();
  }
}

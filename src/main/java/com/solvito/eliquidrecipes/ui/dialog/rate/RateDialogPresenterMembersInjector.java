/*
 * Sets the injected SharedPreferences on a RateDialogPresenter. create wraps a provider, and
 * injectMembers rejects a null target and then copies the provider's value into the presenter's
 * preferences field.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

// Injection adapter for com.solvito.eliquidrecipes.ui.dialog.rate.RateDialogPresenter
public final class RateDialogPresenterMembersInjector implements MembersInjector<RateDialogPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RateDialogPresenterMembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    // The assert fires only when Java assertions are enabled; otherwise a null provider fails at
    // the first injection.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<RateDialogPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new RateDialogPresenterMembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(RateDialogPresenter rateDialogPresenter) {
    if (rateDialogPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    rateDialogPresenter.preferences = sharedPreferencesProvider.get();
  }
}

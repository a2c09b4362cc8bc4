/*
 * Sets the single sharedPreferences field of a SettingsListAdapterHolderPresenter from a stored
 * provider. create and the constructor only keep the provider, and injectMembers reads from it
 * once per call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsListAdapterHolderPresenterMembersInjector implements MembersInjector<SettingsListAdapterHolderPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsListAdapterHolderPresenterMembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // This check runs only when assertions are on; otherwise a null provider makes injectMembers
    // throw NullPointerException at get.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingsListAdapterHolderPresenter> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsListAdapterHolderPresenterMembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsListAdapterHolderPresenter instance) {
    // A null presenter is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = sharedPreferencesProvider.get();
  }
}

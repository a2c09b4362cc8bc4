/*
 * Assigns the sharedPreferences field of an AppearanceSettingsActivityPresenter from the provider
 * kept at construction. create is a static shortcut to the constructor; injectMembers rejects
 * null, then reads the provider once.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppearanceSettingsActivityPresenterMembersInjector implements MembersInjector<AppearanceSettingsActivityPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppearanceSettingsActivityPresenterMembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Takes effect only with assertions enabled; without them a null provider is accepted and the
    // failure moves to injectMembers.
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AppearanceSettingsActivityPresenter> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppearanceSettingsActivityPresenterMembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AppearanceSettingsActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = sharedPreferencesProvider.get();
  }
}

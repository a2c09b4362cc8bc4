/*
 * Fills the three injected fields of a SettingsActivityPresenter from providers given at
 * construction. create and the constructor only store the providers. injectMembers pulls one value
 * from each and assigns it directly to the presenter's fields, so those fields must be reachable
 * from this package.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityPresenterMembersInjector implements MembersInjector<SettingsActivityPresenter> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<SessionManager> appPreferencesProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsActivityPresenterMembersInjector(
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> appPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, when injectMembers calls get on it.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SettingsActivityPresenter> create(
      Provider<Resources> resourcesProvider,
      Provider<SessionManager> appPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsActivityPresenterMembersInjector(resourcesProvider, appPreferencesProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks every provider afresh; whether the same object comes back each
    // time depends on that provider.
    instance.resources = resourcesProvider.get();
    // The provider named appPreferencesProvider supplies the sessionManager field.
    instance.userSession = appPreferencesProvider.get();
    instance.preferences = sharedPreferencesProvider.get();
  }
}

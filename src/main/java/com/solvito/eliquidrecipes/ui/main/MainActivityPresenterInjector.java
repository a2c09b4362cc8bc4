/*
 * Sets a MainActivityPresenter's SessionManager, NetworkMonitor and SharedPreferences fields from
 * three providers held since construction, reading each provider once per injectMembers call.
 */
package com.solvito.eliquidrecipes.ui.main;

import android.content.SharedPreferences;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityPresenterInjector implements MembersInjector<MainActivityPresenter> {
  private final Provider<SessionManager> utilsProvider;
  private final Provider<NetworkMonitor> routerProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public MainActivityPresenterInjector(Provider<SessionManager> utilsProvider,
      Provider<NetworkMonitor> routerProvider, Provider<SharedPreferences> preferencesProvider) {
    // Enforced only when assertions are enabled. Otherwise a null provider fails later, at its get
    // call.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<MainActivityPresenter> create(Provider<SessionManager> utilsProvider,
      Provider<NetworkMonitor> routerProvider, Provider<SharedPreferences> preferencesProvider) {
    return new MainActivityPresenterInjector(utilsProvider, routerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // A null target throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if a provider throws, the earlier fields stay set and the
    // later ones stay unset.
    instance.userSession = utilsProvider.get();
    instance.connectionManager = routerProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}

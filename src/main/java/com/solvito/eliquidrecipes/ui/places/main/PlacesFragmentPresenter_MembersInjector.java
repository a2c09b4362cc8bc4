/*
 * Fills the four injectable fields of a PlacesFragmentPresenter from providers stored at
 * construction, and injectMembers takes one value from each in turn. The provider names do not
 * match what they supply: placeRepositoryProvider yields the ApiService, utilsProvider the
 * SessionManager and appPreferencesProvider the NetworkMonitor.
 */
package com.solvito.eliquidrecipes.ui.places.main;

import android.content.Context;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesFragmentPresenter_MembersInjector
    implements MembersInjector<PlacesFragmentPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ApiService> placeRepositoryProvider;
  private final Provider<SessionManager> utilsProvider;
  private final Provider<NetworkMonitor> appPreferencesProvider;

  public PlacesFragmentPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ApiService> placeRepositoryProvider,
      Provider<SessionManager> utilsProvider,
      Provider<NetworkMonitor> appPreferencesProvider) {
    // Checked only when assertions are enabled. Without them a null provider is kept and surfaces
    // as a NullPointerException on the first injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert placeRepositoryProvider != null;
    this.placeRepositoryProvider = placeRepositoryProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<PlacesFragmentPresenter> create(
      Provider<Context> contextProvider,
      Provider<ApiService> placeRepositoryProvider,
      Provider<SessionManager> utilsProvider,
      Provider<NetworkMonitor> appPreferencesProvider) {
    return new PlacesFragmentPresenter_MembersInjector(
        contextProvider, placeRepositoryProvider, utilsProvider, appPreferencesProvider);
  }

  @Override
  public void injectMembers(PlacesFragmentPresenter instance) {
    // Fails before any provider is consulted, because a null instance cannot hold the values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() may hand back a shared object or a fresh one, depending on the provider.
    instance.context = contextProvider.get();
    instance.apiService = placeRepositoryProvider.get();
    instance.userSession = utilsProvider.get();
    instance.connectionManager = appPreferencesProvider.get();
  }
}

/*
 * Writes an ApiService and a NetworkMonitor into an InfoActivityPresenter's fields. The providers
 * are stored at construction and queried afresh on every injectMembers call.
 */
package com.solvito.eliquidrecipes.ui.info;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivityPresenterInjector implements MembersInjector<InfoActivityPresenter> {
  private final Provider<ApiService> repositoryProvider;
  private final Provider<NetworkMonitor> routerProvider;

  public InfoActivityPresenterInjector(Provider<ApiService> repositoryProvider,
      Provider<NetworkMonitor> routerProvider) {
    // Runs only with assertions enabled. In a normal run, a null provider surfaces as a
    // NullPointerException when injectMembers calls get.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<InfoActivityPresenter> create(
      Provider<ApiService> repositoryProvider, Provider<NetworkMonitor> routerProvider) {
    return new InfoActivityPresenterInjector(repositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(InfoActivityPresenter instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = repositoryProvider.get();
    instance.connectionManager = routerProvider.get();
  }
}

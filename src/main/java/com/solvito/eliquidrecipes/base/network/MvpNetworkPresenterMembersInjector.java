/*
 * Injects a NetworkMonitor into the connectionManager field of an MvpNetworkPresenter. Build it
 * through create() or the constructor. injectMembers delegates to injectPresenter, which calls
 * get() on the held provider once per presenter.
 */
package com.solvito.eliquidrecipes.base.network;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpNetworkPresenterMembersInjector implements MembersInjector<MvpNetworkPresenter> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  @Override
  public void injectMembers(MvpNetworkPresenter instance) {
    injectPresenter(instance);
  }

  public MvpNetworkPresenterMembersInjector(Provider<NetworkMonitor> networkMonitorProvider) {
    // Checked only when JVM assertions are enabled. Otherwise a null provider fails later, at the
    // first injection.
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  public static MembersInjector<MvpNetworkPresenter> create(Provider<NetworkMonitor> networkMonitorProvider) {
    return new MvpNetworkPresenterMembersInjector(networkMonitorProvider);
  }

  public void injectPresenter(MvpNetworkPresenter instance) {
    // A null presenter is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connectionManager = networkMonitorProvider.get();
  }
}

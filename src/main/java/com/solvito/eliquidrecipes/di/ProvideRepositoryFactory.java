/*
 * Dagger factory supplying a NetworkMonitor built by NetworkModule.provideNetworkMonitor from a
 * Context and an ApiService. Both providers are resolved on every get, the Context first and then
 * the ApiService, so a failure while building the ApiService surfaces from this get.
 */
package com.solvito.eliquidrecipes.di;

import android.content.Context;

import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<NetworkMonitor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiProvider;

  public ProvideRepositoryFactory(
      NetworkModule module, Provider<Context> contextProvider, Provider<ApiService> apiProvider) {
    // These asserts run only with assertions enabled; without them null arguments are stored and
    // fail later in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NetworkMonitor get() {
    return Preconditions.checkNotNull(
        module.provideNetworkMonitor(contextProvider.get(), apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkMonitor> create(
      NetworkModule module, Provider<Context> contextProvider, Provider<ApiService> apiProvider) {
    return new ProvideRepositoryFactory(module, contextProvider, apiProvider);
  }
}

package com.solvito.eliquidrecipes.di;

import c.x;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import e.l;

import javax.inject.Provider;

/**
 * Supplies l built from the x client; the client provider is resolved on every get.
 */
public final class ProvideRetrofitFactory implements Factory<l> {
  private final NetworkModule module;

  private final Provider<x> clientProvider;

  public ProvideRetrofitFactory(NetworkModule module, Provider<x> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public l get() {
    // A null from provideRetrofit raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<l> create(NetworkModule module, Provider<x> clientProvider) {
    return new ProvideRetrofitFactory(module, clientProvider);
  }
}

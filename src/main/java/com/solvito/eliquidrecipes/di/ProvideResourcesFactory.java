/*
 * Dagger factory supplying Resources by resolving the Context provider on each get and handing it
 * to AppModule.provideResources; no instance is cached here.
 */
package com.solvito.eliquidrecipes.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ProvideResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // An exception from the Context provider propagates before the module is called, and a null
    // Resources raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideResources(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideResourcesFactory(module, contextProvider);
  }
}

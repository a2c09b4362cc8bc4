/*
 * Dagger factory supplying a BillingManager from NetworkModule.provideBillingManager, passing it
 * the Context resolved from contextProvider on each get. The factory holds no BillingManager, so
 * repeated get calls repeat the module call.
 */
package com.solvito.eliquidrecipes.di;

import android.content.Context;

import com.solvito.eliquidrecipes.model.feature.BillingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideStorageFactory implements Factory<BillingManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvideStorageFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingManager get() {
    // A null BillingManager raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBillingManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingManager> create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new ProvideStorageFactory(module, contextProvider);
  }
}

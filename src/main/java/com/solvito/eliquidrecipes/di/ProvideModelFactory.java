/*
 * Dagger factory supplying a CatalogNavigator from AppModule.provideModel; the factory keeps no
 * instance, so each get returns whatever that module call returns.
 */
package com.solvito.eliquidrecipes.di;

import com.solvito.eliquidrecipes.model.CatalogNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModelFactory implements Factory<CatalogNavigator> {
  private final AppModule module;

  public ProvideModelFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CatalogNavigator get() {
    // A null navigator raises NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogNavigator> create(AppModule module) {
    return new ProvideModelFactory(module);
  }
}

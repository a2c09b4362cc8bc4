/*
 * Dagger factory supplying the Context returned by AppModule.provideContext on each get, with no
 * caching of its own; a null Context raises NullPointerException.
 */
package com.solvito.eliquidrecipes.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public ProvideContextFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ProvideContextFactory(module);
  }
}

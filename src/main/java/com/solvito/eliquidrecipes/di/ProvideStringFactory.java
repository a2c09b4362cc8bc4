/*
 * Dagger factory supplying a String from AppModule.provideText on each get, with no input
 * providers; a null String raises NullPointerException.
 */
package com.solvito.eliquidrecipes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactory implements Factory<String> {
  private final AppModule module;

  public ProvideStringFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideText(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new ProvideStringFactory(module);
  }
}

/*
 * Dagger factory supplying the DBFlow DatabaseDefinition from AppModule.provideDatabase, calling
 * the module on every get; a null definition raises NullPointerException.
 */
package com.solvito.eliquidrecipes.di;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseFactory implements Factory<DatabaseDefinition> {
  private final AppModule module;

  public ProvideDatabaseFactory(AppModule module) {
    // Enforced only when assertions are enabled; otherwise a null module surfaces as
    // NullPointerException in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public DatabaseDefinition get() {
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseDefinition> create(AppModule module) {
    return new ProvideDatabaseFactory(module);
  }
}

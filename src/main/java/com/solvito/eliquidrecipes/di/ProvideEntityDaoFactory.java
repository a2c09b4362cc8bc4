/*
 * Dagger factory that builds a DbCatalogRepository by handing the DatabaseDefinition from
 * dbProvider to DatabaseModule.provideLocalDataSource. Each get resolves the definition provider
 * first and then calls the module, so every call can yield a new repository unless those
 * collaborators reuse instances.
 */
package com.solvito.eliquidrecipes.di;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEntityDaoFactory implements Factory<DbCatalogRepository> {
  private final DatabaseModule module;

  private final Provider<DatabaseDefinition> dbProvider;

  public ProvideEntityDaoFactory(
      DatabaseModule module, Provider<DatabaseDefinition> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public DbCatalogRepository get() {
    // A null repository from the module stops here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLocalDataSource(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbCatalogRepository> create(
      DatabaseModule module, Provider<DatabaseDefinition> dbProvider) {
    return new ProvideEntityDaoFactory(module, dbProvider);
  }
}

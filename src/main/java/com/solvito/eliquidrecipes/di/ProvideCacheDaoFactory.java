/*
 * Dagger factory that supplies an ApiCatalogRepository by passing an ApiService from its provider
 * to DatabaseModule.provideRemoteDataSource. Nothing is cached here: each get resolves the
 * ApiService provider again and calls the module again.
 */
package com.solvito.eliquidrecipes.di;

import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheDaoFactory implements Factory<ApiCatalogRepository> {
  private final DatabaseModule module;

  private final Provider<ApiService> daoProvider;

  public ProvideCacheDaoFactory(DatabaseModule module, Provider<ApiService> daoProvider) {
    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public ApiCatalogRepository get() {
    // A null result from the module raises NullPointerException with the message below instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideRemoteDataSource(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiCatalogRepository> create(
      DatabaseModule module, Provider<ApiService> daoProvider) {
    return new ProvideCacheDaoFactory(module, daoProvider);
  }
}

/*
 * Fills the three catalog-related fields of a CatalogListAdapterHolderPresenter from providers
 * given once through create or the constructor. Each injectMembers call then draws one value from
 * every provider and writes it into catalogManager, catalogNetworkRepository and
 * catalogLocalRepository.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog;

import com.solvito.eliquidrecipes.model.CatalogNavigator;
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository;
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogListAdapterHolderPresenter_MembersInjector implements MembersInjector<CatalogListAdapterHolderPresenter> {
  private final Provider<CatalogNavigator> userRepository;

  private final Provider<ApiCatalogRepository> recipeDao;

  private final Provider<DbCatalogRepository> recipeCache;

  public CatalogListAdapterHolderPresenter_MembersInjector(
      Provider<CatalogNavigator> userRepository,
      Provider<ApiCatalogRepository> recipeDao,
      Provider<DbCatalogRepository> recipeCache) {
    // These asserts reject a null provider only when assertions are enabled; otherwise a null is
    // stored and surfaces later as a NullPointerException in injectMembers.
    assert userRepository != null;
    this.userRepository = userRepository;
    assert recipeDao != null;
    this.recipeDao = recipeDao;
    assert recipeCache != null;
    this.recipeCache = recipeCache;
  }

  public static MembersInjector<CatalogListAdapterHolderPresenter> create(
      Provider<CatalogNavigator> userRepository,
      Provider<ApiCatalogRepository> recipeDao,
      Provider<DbCatalogRepository> recipeCache) {
    return new CatalogListAdapterHolderPresenter_MembersInjector(
        userRepository, recipeDao, recipeCache);
  }

  @Override
  public void injectMembers(CatalogListAdapterHolderPresenter instance) {
    // A null target throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried once per call, so injecting two presenters asks every provider
    // twice; whether they share objects depends on the providers' scoping.
    instance.catalogManager = userRepository.get();
    instance.catalogNetworkRepository = recipeDao.get();
    instance.catalogLocalRepository = recipeCache.get();
  }
}

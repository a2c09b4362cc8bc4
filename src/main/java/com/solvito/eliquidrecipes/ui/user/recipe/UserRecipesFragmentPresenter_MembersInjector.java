/*
 * Fills the injectable fields of a UserRecipesFragmentPresenter from nine providers. The providers
 * are handed in once, through create or the constructor, and kept in final fields. Each
 * injectMembers call then takes one value from every provider and writes it straight into a field
 * of an already-built presenter. Nothing is shared between injections except the stored providers.
 */
package com.solvito.eliquidrecipes.ui.user.recipe;

import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.CatalogNavigator;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.model.feature.BillingManager;
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository;
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRecipesFragmentPresenter_MembersInjector implements MembersInjector<UserRecipesFragmentPresenter> {
  /**
   * Providers are paired with presenter fields by the assignments in injectMembers, not by their
   * own names; this one, for example, fills catalogManager with the CatalogNavigator.
   */
  private final Provider<CatalogNavigator> userRepository;

  private final Provider<ApiService> recipeRepository;

  private final Provider<DatabaseDefinition> database;

  private final Provider<ApiCatalogRepository> recipeDao;

  private final Provider<SessionManager> resourceProvider;

  private final Provider<DbCatalogRepository> recipeCache;

  private final Provider<NetworkMonitor> apiService;

  private final Provider<SharedPreferences> preferences;

  private final Provider<BillingManager> recipeMapper;

  public UserRecipesFragmentPresenter_MembersInjector(
      Provider<CatalogNavigator> userRepository,
      Provider<ApiService> recipeRepository,
      Provider<DatabaseDefinition> database,
      Provider<ApiCatalogRepository> recipeDao,
      Provider<SessionManager> resourceProvider,
      Provider<DbCatalogRepository> recipeCache,
      Provider<NetworkMonitor> apiService,
      Provider<SharedPreferences> preferences,
      Provider<BillingManager> recipeMapper) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise the null is stored and fails with a NullPointerException on the first
    // injectMembers call.
    assert userRepository != null;
    this.userRepository = userRepository;
    assert recipeRepository != null;
    this.recipeRepository = recipeRepository;
    assert database != null;
    this.database = database;
    assert recipeDao != null;
    this.recipeDao = recipeDao;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert recipeCache != null;
    this.recipeCache = recipeCache;
    assert apiService != null;
    this.apiService = apiService;
    assert preferences != null;
    this.preferences = preferences;
    assert recipeMapper != null;
    this.recipeMapper = recipeMapper;
  }

  /**
   * Does the same as the constructor but returns the interface type, so callers depend only on
   * MembersInjector.
   */
  public static MembersInjector<UserRecipesFragmentPresenter> create(
      Provider<CatalogNavigator> userRepository,
      Provider<ApiService> recipeRepository,
      Provider<DatabaseDefinition> database,
      Provider<ApiCatalogRepository> recipeDao,
      Provider<SessionManager> resourceProvider,
      Provider<DbCatalogRepository> recipeCache,
      Provider<NetworkMonitor> apiService,
      Provider<SharedPreferences> preferences,
      Provider<BillingManager> recipeMapper) {
    return new UserRecipesFragmentPresenter_MembersInjector(
        userRepository,
        recipeRepository,
        database,
        recipeDao,
        resourceProvider,
        recipeCache,
        apiService,
        preferences,
        recipeMapper);
  }

  @Override
  public void injectMembers(UserRecipesFragmentPresenter instance) {
    // A null target fails at once, before any provider is queried, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked exactly once per injection, in this fixed order; whether repeated
    // injections get the same object or a new one depends on how each provider is scoped.
    instance.catalogManager = userRepository.get();
    instance.api = recipeRepository.get();
    instance.database = database.get();
    instance.catalogNetworkRepository = recipeDao.get();
    instance.userSession = resourceProvider.get();
    instance.catalogLocalRepository = recipeCache.get();
    // The provider stored as apiService supplies the NetworkMonitor for connectionManager, and the
    // next two fill preferences and billingManager.
    instance.connectionManager = apiService.get();
    instance.preferences = preferences.get();
    instance.billingManager = recipeMapper.get();
  }
}

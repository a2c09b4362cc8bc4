/*
 * Fills six fields of a RecipeDetailsActivityPresenter from Dagger providers: ApiService,
 * TranslationService, DatabaseDefinition, Context, SessionManager and NetworkMonitor. create and
 * the constructor only store the providers. Nothing is fetched until injectMembers runs, and it
 * calls get on each provider once per call. Whether the presenter shares an instance or gets a new
 * one depends on how each provider is bound.
 */
package com.solvito.eliquidrecipes.ui.recipe.details;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.model.api.TranslationService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailsActivityPresenter_MembersInjector implements MembersInjector<RecipeDetailsActivityPresenter> {
  /**
   * Supplies the ApiService that injectMembers writes to apiService.
   */
  private final Provider<ApiService> recipeRepositoryProvider;

  /**
   * Supplies the TranslationService written to translationService.
   */
  private final Provider<TranslationService> ingredientRepositoryProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the SessionManager written to userSession.
   */
  private final Provider<SessionManager> utilsProvider;

  /**
   * Supplies the NetworkMonitor written to connectionManager.
   */
  private final Provider<NetworkMonitor> preferencesProvider;

  public RecipeDetailsActivityPresenter_MembersInjector(Provider<ApiService> recipeRepositoryProvider, Provider<TranslationService> ingredientRepositoryProvider, Provider<DatabaseDefinition> databaseProvider, Provider<Context> contextProvider, Provider<SessionManager> utilsProvider, Provider<NetworkMonitor> preferencesProvider) {
    // These checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null provider shows up later, as a NullPointerException on the first get in
    // injectMembers.
    assert recipeRepositoryProvider != null;
    this.recipeRepositoryProvider = recipeRepositoryProvider;
    assert ingredientRepositoryProvider != null;
    this.ingredientRepositoryProvider = ingredientRepositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<RecipeDetailsActivityPresenter> create(Provider<ApiService> recipeRepositoryProvider, Provider<TranslationService> ingredientRepositoryProvider, Provider<DatabaseDefinition> databaseProvider, Provider<Context> contextProvider, Provider<SessionManager> utilsProvider, Provider<NetworkMonitor> preferencesProvider) {
      return new RecipeDetailsActivityPresenter_MembersInjector(recipeRepositoryProvider, ingredientRepositoryProvider, databaseProvider, contextProvider, utilsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(RecipeDetailsActivityPresenter instance) {
    // A null target throws before any provider is asked, so no lookup work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order written. If a provider throws partway through, the fields before
    // it are already set and the rest keep their earlier values.
    instance.apiService = recipeRepositoryProvider.get();
    instance.translationService = ingredientRepositoryProvider.get();
    instance.database = databaseProvider.get();
    instance.context = contextProvider.get();
    instance.userSession = utilsProvider.get();
    instance.connectionManager = preferencesProvider.get();
  }
}

/*
 * Fills the four injected fields of a FlavorsFragmentPresenter from Dagger providers. The
 * constructor, or create, stores the providers once. Each injectMembers call then pulls a value
 * from every provider and writes it straight into the presenter's fields, so the presenter must
 * already exist and those fields must be reachable from this package.
 */
package com.solvito.eliquidrecipes.ui.flavor.list;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlavorsFragmentPresenterInjector implements MembersInjector<FlavorsFragmentPresenter> {
  private final Provider<SessionManager> utilsProvider;
  private final Provider<ApiService> repositoryProvider;
  private final Provider<NetworkMonitor> routerProvider;
  private final Provider<DatabaseDefinition> databaseProvider;

  public FlavorsFragmentPresenterInjector(Provider<SessionManager> utilsProvider,
      Provider<ApiService> repositoryProvider,
      Provider<NetworkMonitor> routerProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, at its get call in injectMembers.
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<FlavorsFragmentPresenter> create(
      Provider<SessionManager> utilsProvider,
      Provider<ApiService> repositoryProvider,
      Provider<NetworkMonitor> routerProvider,
      Provider<DatabaseDefinition> databaseProvider) {
    return new FlavorsFragmentPresenterInjector(
        utilsProvider, repositoryProvider, routerProvider, databaseProvider);
  }

  @Override
  public void injectMembers(FlavorsFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs once per injection, so whether two presenters share one SessionManager,
    // ApiService, NetworkMonitor or database depends on how each provider is scoped.
    instance.userSession = utilsProvider.get();
    instance.apiService = repositoryProvider.get();
    instance.connectionManager = routerProvider.get();
    instance.database = databaseProvider.get();
  }
}

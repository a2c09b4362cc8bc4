/*
 * Fills four fields of a SignInActivityPresenter from providers stored at construction:
 * apiService, database, userSession and connectionManager. Each injectMembers call takes one value
 * from every provider and writes it into the presenter, which must already exist.
 */
package com.solvito.eliquidrecipes.ui.user.signin;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivityPresenter_MembersInjector implements MembersInjector<SignInActivityPresenter> {
  /**
   * Pairing with presenter fields comes from injectMembers, not from these names: this provider
   * fills apiService, and the one named apiService fills connectionManager.
   */
  private final Provider<ApiService> userRepository;

  private final Provider<DatabaseDefinition> database;

  private final Provider<SessionManager> resourceProvider;

  private final Provider<NetworkMonitor> apiService;

  public SignInActivityPresenter_MembersInjector(
      Provider<ApiService> userRepository,
      Provider<DatabaseDefinition> database,
      Provider<SessionManager> resourceProvider,
      Provider<NetworkMonitor> apiService) {
    // Null checks here run only with assertions enabled; a null provider otherwise fails on first
    // injection.
    assert userRepository != null;
    this.userRepository = userRepository;
    assert database != null;
    this.database = database;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert apiService != null;
    this.apiService = apiService;
  }

  public static MembersInjector<SignInActivityPresenter> create(
      Provider<ApiService> userRepository,
      Provider<DatabaseDefinition> database,
      Provider<SessionManager> resourceProvider,
      Provider<NetworkMonitor> apiService) {
    return new SignInActivityPresenter_MembersInjector(
        userRepository, database, resourceProvider, apiService);
  }

  @Override
  public void injectMembers(SignInActivityPresenter instance) {
    // A null target throws before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, in this order.
    instance.apiService = userRepository.get();
    instance.database = database.get();
    instance.userSession = resourceProvider.get();
    instance.connectionManager = apiService.get();
  }
}

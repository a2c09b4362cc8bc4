/*
 * Fills the edit-profile presenter's four dependencies from Dagger providers after the presenter
 * exists: the API service, the database definition, the session manager and the network monitor.
 * create only wraps the constructor. injectMembers asks each provider for a value and writes it to
 * the matching field, so the presenter must keep those fields visible to this package.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivityPresenterMembersInjector implements MembersInjector<EditProfileActivityPresenter> {
  private final Provider<ApiService> dataRepositoryProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  private final Provider<SessionManager> settingsProvider;

  private final Provider<NetworkMonitor> routerProvider;

  public EditProfileActivityPresenterMembersInjector(Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider, Provider<SessionManager> settingsProvider,
      Provider<NetworkMonitor> routerProvider) {
    // These checks run only when assertions are enabled, and otherwise a null provider shows up
    // later as a failure inside injectMembers.
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<EditProfileActivityPresenter> create(
      Provider<ApiService> dataRepositoryProvider,
      Provider<DatabaseDefinition> databaseProvider, Provider<SessionManager> settingsProvider,
      Provider<NetworkMonitor> routerProvider) {
    return new EditProfileActivityPresenterMembersInjector(dataRepositoryProvider, databaseProvider, settingsProvider, routerProvider);
  }

  @Override
  public void injectMembers(EditProfileActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether presenters share an instance depends on each
    // provider's scope. Each provider fills the field of its type, so dataRepositoryProvider fills
    // apiService.
    instance.apiService = dataRepositoryProvider.get();
    instance.database = databaseProvider.get();
    instance.userSession = settingsProvider.get();
    instance.connectionManager = routerProvider.get();
  }
}

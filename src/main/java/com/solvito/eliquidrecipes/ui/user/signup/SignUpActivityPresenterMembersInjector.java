/*
 * Fills the four injectable fields of a SignUpActivityPresenter: the API service, the DBFlow
 * database definition, the user session manager and shared preferences. The constructor and create
 * only store the providers. Each injectMembers call asks every provider again for a value, so
 * whether presenters share instances depends on the providers.
 */
package com.solvito.eliquidrecipes.ui.user.signup;

import android.content.SharedPreferences;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivityPresenterMembersInjector implements MembersInjector<SignUpActivityPresenter> {
  private final Provider<ApiService> repositoryProvider;

  private final Provider<DatabaseDefinition> databaseProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SignUpActivityPresenterMembersInjector(Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider,
      Provider<SessionManager> utilsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, on injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(SignUpActivityPresenter instance) {
    // Unlike the asserts, this check always runs, so a null presenter fails fast with a clear
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = repositoryProvider.get();
    instance.database = databaseProvider.get();
    instance.userSession = utilsProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<SignUpActivityPresenter> create(
      Provider<ApiService> repositoryProvider,
      Provider<DatabaseDefinition> databaseProvider,
      Provider<SessionManager> utilsProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SignUpActivityPresenterMembersInjector(repositoryProvider, databaseProvider, utilsProvider, preferencesProvider);
  }
}

/*
 * Fills the session manager, database definition and API service fields of a
 * SelectUnitsDialogPresenter from three providers captured at construction. create simply forwards
 * to the constructor. injectMembers rejects a null presenter, then pulls one value from each
 * provider and writes it straight into the presenter's fields.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectUnitsDialogPresenterMembersInjector implements MembersInjector<SelectUnitsDialogPresenter> {
  private final Provider<SessionManager> appPreferencesProvider;
  private final Provider<DatabaseDefinition> databaseDefinitionProvider;
  private final Provider<ApiService> dataStoreProvider;

  public SelectUnitsDialogPresenterMembersInjector(
      Provider<SessionManager> appPreferencesProvider,
      Provider<DatabaseDefinition> databaseDefinitionProvider,
      Provider<ApiService> dataStoreProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is kept, and the
    // NullPointerException comes when injectMembers calls get.
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert databaseDefinitionProvider != null;
    this.databaseDefinitionProvider = databaseDefinitionProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<SelectUnitsDialogPresenter> create(
      Provider<SessionManager> appPreferencesProvider,
      Provider<DatabaseDefinition> databaseDefinitionProvider,
      Provider<ApiService> dataStoreProvider) {
    return new SelectUnitsDialogPresenterMembersInjector(appPreferencesProvider, databaseDefinitionProvider, dataStoreProvider);
  }

  @Override
  public void injectMembers(SelectUnitsDialogPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider names differ from the fields they fill: appPreferencesProvider feeds
    // sessionManager, and dataStoreProvider feeds apiService.
    instance.userSession = appPreferencesProvider.get();
    instance.database = databaseDefinitionProvider.get();
    instance.apiService = dataStoreProvider.get();
  }
}

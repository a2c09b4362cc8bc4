/*
 * Injects a SessionManager into a PresetsListAdapterHolderPresenter under Dagger's MembersInjector
 * contract. The static create method matches the constructor, and injectMembers sets the
 * presenter's userSession field from the provider on every call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresetsListAdapterHolderPresenter_MembersInjector
		implements MembersInjector<PresetsListAdapterHolderPresenter> {
  private final Provider<SessionManager> appPreferencesProvider;

  public PresetsListAdapterHolderPresenter_MembersInjector(
      Provider<SessionManager> appPreferencesProvider) {
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  public static MembersInjector<PresetsListAdapterHolderPresenter> create(
      Provider<SessionManager> appPreferencesProvider) {
    return new PresetsListAdapterHolderPresenter_MembersInjector(appPreferencesProvider);
  }

  @Override
  public void injectMembers(PresetsListAdapterHolderPresenter instance) {
    // A null presenter gets a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = appPreferencesProvider.get();
  }
}

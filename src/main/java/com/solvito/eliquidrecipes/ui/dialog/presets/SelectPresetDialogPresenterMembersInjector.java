/*
 * Fills the two injected fields of a SelectPresetDialogPresenter from Dagger providers. create
 * wraps a Context provider and a SessionManager provider, and injectMembers takes one value from
 * each and writes it into the presenter.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets;

import android.content.Context;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

// Injection adapter for com.solvito.eliquidrecipes.ui.dialog.presets.SelectPresetDialogPresenter
public final class SelectPresetDialogPresenterMembersInjector implements MembersInjector<SelectPresetDialogPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> appUtilsProvider;

  public SelectPresetDialogPresenterMembersInjector(Provider<Context> contextProvider, Provider<SessionManager> appUtilsProvider) {
    // These asserts act only when Java assertions are enabled, so otherwise a null provider fails
    // later, in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<SelectPresetDialogPresenter> create(Provider<Context> contextProvider, Provider<SessionManager> appUtilsProvider) {
    return new SelectPresetDialogPresenterMembersInjector(contextProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(SelectPresetDialogPresenter selectPresetDialogPresenter) {
    if (selectPresetDialogPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so whether presenters share an instance depends on
    // how each provider is bound.
    selectPresetDialogPresenter.context = contextProvider.get();
    selectPresetDialogPresenter.userSession = appUtilsProvider.get();
  }
}

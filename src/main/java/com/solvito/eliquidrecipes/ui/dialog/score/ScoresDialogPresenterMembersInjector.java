/*
 * Fills ScoresDialogPresenter's ratingService and appUtils from two Dagger providers. create
 * builds the adapter, and injectMembers throws on a null target and then takes one value from each
 * provider.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import com.solvito.eliquidrecipes.model.api.ApiService;
import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

// Injection adapter for com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialogPresenter
public final class ScoresDialogPresenterMembersInjector implements MembersInjector<ScoresDialogPresenter> {
  private final Provider<ApiService> ratingServiceProvider;

  private final Provider<SessionManager> appUtilsProvider;

  public ScoresDialogPresenterMembersInjector(Provider<ApiService> ratingServiceProvider, Provider<SessionManager> appUtilsProvider) {
    // These asserts act only when Java assertions are enabled, so otherwise a null provider fails
    // at the first injection.
    assert ratingServiceProvider != null;
    this.ratingServiceProvider = ratingServiceProvider;
    assert appUtilsProvider != null;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<ScoresDialogPresenter> create(Provider<ApiService> ratingServiceProvider, Provider<SessionManager> appUtilsProvider) {
    return new ScoresDialogPresenterMembersInjector(ratingServiceProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(ScoresDialogPresenter scoresDialogPresenter) {
    if (scoresDialogPresenter == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called again on every injection, so whether instances are shared depends on how the
    // providers are bound.
    scoresDialogPresenter.ratingService = ratingServiceProvider.get();
    scoresDialogPresenter.appUtils = appUtilsProvider.get();
  }
}

/*
 * Sets the session manager on an ExtendedAdView, pulling a value from the stored provider on each
 * injectMembers call. The assert on the provider only runs with assertions enabled, while the null
 * check on the view always runs.
 */
package com.solvito.eliquidrecipes.ui.widget;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedAdViewMembersInjector implements MembersInjector<ExtendedAdView> {
  private final Provider<SessionManager> utilsProvider;

  public ExtendedAdViewMembersInjector(Provider<SessionManager> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(ExtendedAdView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = utilsProvider.get();
  }

  public static MembersInjector<ExtendedAdView> create(
      Provider<SessionManager> utilsProvider) {
    return new ExtendedAdViewMembersInjector(utilsProvider);
  }
}

/*
 * Uses Dagger to inject a SessionManager into the userSession field of a
 * ViewFlavorHolderPresenter. The value is fetched from the provider on each injectMembers call.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewFlavorHolderPresenter_MembersInjector implements MembersInjector<ViewFlavorHolderPresenter> {
  private final Provider<SessionManager> utilsProvider;

  public ViewFlavorHolderPresenter_MembersInjector(Provider<SessionManager> utilsProvider) {
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<ViewFlavorHolderPresenter> create(Provider<SessionManager> utilsProvider) {
      return new ViewFlavorHolderPresenter_MembersInjector(utilsProvider);
  }

  @Override
  public void injectMembers(ViewFlavorHolderPresenter instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = utilsProvider.get();
  }
}

/*
 * Fills a FeedRecipeAdapterHolderPresenter's context and userSession fields from the two providers
 * it was built with. The static create method does the same as the constructor. injectMembers
 * needs a presenter that is non-null and already constructed, and it asks each provider again on
 * every call.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe;

import android.content.Context;

import com.solvito.eliquidrecipes.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedRecipeAdapterHolderPresenter_MembersInjector
    implements MembersInjector<FeedRecipeAdapterHolderPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> utilsProvider;

  public FeedRecipeAdapterHolderPresenter_MembersInjector(Provider<Context> contextProvider, Provider<SessionManager> utilsProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider fails
    // later, inside injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<FeedRecipeAdapterHolderPresenter> create(Provider<Context> contextProvider, Provider<SessionManager> utilsProvider) {
    return new FeedRecipeAdapterHolderPresenter_MembersInjector(contextProvider, utilsProvider);
  }

  @Override
  public void injectMembers(FeedRecipeAdapterHolderPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.userSession = utilsProvider.get();
  }
}

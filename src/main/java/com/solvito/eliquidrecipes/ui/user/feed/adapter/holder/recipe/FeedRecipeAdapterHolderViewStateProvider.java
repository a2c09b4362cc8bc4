/*
 * Returns a new FeedRecipeAdapterHolderView$$State on every call to getViewState(), typed as an MvpViewState of some
 * MvpView.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class FeedRecipeAdapterHolderViewStateProvider extends ViewStateProvider {
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new FeedRecipeAdapterHolderViewState();
  }
}

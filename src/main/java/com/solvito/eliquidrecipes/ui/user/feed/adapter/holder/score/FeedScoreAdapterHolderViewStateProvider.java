/*
 * Returns a new FeedScoreAdapterHolderView$$State on every call to getViewState(), typed as an MvpViewState of some
 * MvpView.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class FeedScoreAdapterHolderViewStateProvider extends ViewStateProvider {
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new FeedScoreAdapterHolderView$$State();
  }
}

/*
 * Returns a new FeedScoreAdapterHolderView$$State on every call to a(), typed as an a_2 of some
 * f_2.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score;

import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

public class FeedScoreAdapterHolderViewStateProvider extends j {
  @Override
  public com.arellomobile.mvp.b.a_2<? extends f_2> a() {
    return new FeedScoreAdapterHolderView$$State();
  }
}

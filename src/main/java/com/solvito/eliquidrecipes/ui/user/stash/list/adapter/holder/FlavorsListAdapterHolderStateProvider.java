/*
 * Returns a new FlavorsListAdapterHolderView$$State whenever Moxy requests a view state for a
 * flavor list holder.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class FlavorsListAdapterHolderStateProvider extends ViewStateProvider {
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new FlavorsListAdapterHolderView$$State();
  }
}

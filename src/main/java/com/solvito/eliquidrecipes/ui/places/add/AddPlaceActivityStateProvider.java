/*
 * Overrides getViewState() to return a new AddPlaceActivityView$$State on every call, never a shared one.
 */
package com.solvito.eliquidrecipes.ui.places.add;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class AddPlaceActivityStateProvider extends ViewStateProvider {

  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new AddPlaceActivityView$$State();
  }
}

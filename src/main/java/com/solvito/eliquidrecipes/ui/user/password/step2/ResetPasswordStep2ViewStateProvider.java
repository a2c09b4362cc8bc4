/*
 * Supplies a new ResetPasswordStep2FragmentView$$State on each getViewState call, so callers never
 * share a state object.
 */
package com.solvito.eliquidrecipes.ui.user.password.step2;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ResetPasswordStep2ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ResetPasswordStep2FragmentView$$State();
  }
}

/*
 * Supplies a new ResetPasswordStep1FragmentView$$State on each getViewState call, so callers never
 * share a state object.
 */
package com.solvito.eliquidrecipes.ui.user.password.step1;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ResetPasswordStep1ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ResetPasswordStep1FragmentView$$State();
  }
}

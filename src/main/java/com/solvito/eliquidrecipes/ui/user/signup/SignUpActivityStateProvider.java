/*
 * Hands Moxy a new SignUpActivityView$$State each time a view state is requested for the sign-up
 * screen.
 */
package com.solvito.eliquidrecipes.ui.user.signup;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class SignUpActivityStateProvider extends ViewStateProvider {
  @Override
  public com.arellomobile.mvp.viewstate.MvpViewState<? extends MvpView> getViewState() {
    return new SignUpActivityView$$State();
  }
}

package com.solvito.eliquidrecipes.ui.user.signup;

import com.arellomobile.mvp.f_2;
import com.arellomobile.mvp.j;

/**
 * Supplies the view state object for the sign-up screen.
 */
public class SignUpActivityStateProvider extends j {
  @Override
  public com.arellomobile.mvp.b.a_2<? extends f_2> a() {
    return new SignUpActivityView$$State();
  }
}

/*
 * Step 2 view state; with no view methods declared, it has no commands to replay.
 */
package com.solvito.eliquidrecipes.ui.user.password.step2;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ResetPasswordStep2FragmentView$$State extends MvpViewState<ResetPasswordStep2FragmentView> implements ResetPasswordStep2FragmentView {

}

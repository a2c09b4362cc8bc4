/*
 * View state for the reset password screen. It adds no view commands of its own.
 */
package com.solvito.eliquidrecipes.ui.user.password;

import com.arellomobile.mvp.viewstate.MvpViewState;

public class ResetPasswordActivityView$$State extends MvpViewState<ResetPasswordActivityView> implements ResetPasswordActivityView {
}

/*
 * View contract for the reset password screen; it declares no methods.
 */
package com.solvito.eliquidrecipes.ui.user.password;

import com.arellomobile.mvp.MvpView;

public interface ResetPasswordActivityView extends MvpView {
}

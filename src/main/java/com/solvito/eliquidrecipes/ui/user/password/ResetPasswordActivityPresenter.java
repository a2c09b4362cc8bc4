/*
 * Presenter for the reset password screen; it defines no behavior of its own.
 */
package com.solvito.eliquidrecipes.ui.user.password;

import com.arellomobile.mvp.MvpPresenter;

public class ResetPasswordActivityPresenter extends MvpPresenter<ResetPasswordActivityView> {
}

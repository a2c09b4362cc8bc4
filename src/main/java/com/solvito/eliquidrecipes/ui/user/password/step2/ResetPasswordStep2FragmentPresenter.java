/*
 * Step 2 presenter with no members; the fragment itself handles input and navigation.
 */
package com.solvito.eliquidrecipes.ui.user.password.step2;

import com.arellomobile.mvp.MvpPresenter;

public class ResetPasswordStep2FragmentPresenter extends MvpPresenter<ResetPasswordStep2FragmentView> {

}

/*
 * View contract for step 2 that declares no methods beyond MvpView.
 */
package com.solvito.eliquidrecipes.ui.user.password.step2;

import com.arellomobile.mvp.MvpView;

public interface ResetPasswordStep2FragmentView extends MvpView {

}

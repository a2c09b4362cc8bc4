/*
 * Supplies the reset password screen's view state: each getViewState call returns a new
 * ResetPasswordActivityView$$State.
 */
package com.solvito.eliquidrecipes.ui.user.password;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ResetPasswordActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ResetPasswordActivityView$$State();
    }

}

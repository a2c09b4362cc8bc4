/*
 * Supplies the users activity's view state: each getViewState call returns a new
 * UsersActivityViewState.
 */
package com.solvito.eliquidrecipes.ui.user.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class UsersActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UsersActivityViewState();
    }

}

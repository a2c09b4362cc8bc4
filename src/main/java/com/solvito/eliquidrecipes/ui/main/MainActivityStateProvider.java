/*
 * Hands the MVP library a fresh MainActivityView$$State whenever it needs the main screen's view
 * state.
 */
package com.solvito.eliquidrecipes.ui.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MainActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainActivityView$$State();
    }

}

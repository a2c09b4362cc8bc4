/*
 * Hands the MVP library a fresh InfoActivityView$$State whenever it needs the info screen's view
 * state.
 */
package com.solvito.eliquidrecipes.ui.info;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class InfoActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InfoActivityViewState();
    }

}

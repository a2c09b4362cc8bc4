/*
 * Supplies the Moxy view state, returning a new FeaturesFragmentView$$State on every getViewState
 * call, so callers never share one.
 */
package com.solvito.eliquidrecipes.ui.features.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeaturesFragmentStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeaturesFragmentView$$State();
    }
}

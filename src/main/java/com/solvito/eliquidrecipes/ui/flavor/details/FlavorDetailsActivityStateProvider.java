/*
 * Supplies Moxy's view state for the flavor details activity: a new
 * FlavorDetailsActivityView$$State on every getViewState call.
 */
package com.solvito.eliquidrecipes.ui.flavor.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FlavorDetailsActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FlavorDetailsActivityView$$State();
    }
}

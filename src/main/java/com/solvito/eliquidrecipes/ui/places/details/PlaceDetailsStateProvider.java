/*
 * Gives the MVP library the view state for the place details screen, a new instance on every
 * getViewState call.
 */
package com.solvito.eliquidrecipes.ui.places.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PlaceDetailsStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PlaceDetailsActivityView$$State();
    }
}

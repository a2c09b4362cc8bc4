/*
 * Gives the MVP library a new view state object for the places list fragment each time
 * getViewState is called.
 */
package com.solvito.eliquidrecipes.ui.places.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PlacesFragmentStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PlacesFragmentView$$State();
    }
}

/*
 * Supplies the view state for the place-list holder: each getViewState call returns a new
 * PlaceListAdapterHolderView$$State.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PlaceListAdapterHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PlaceListAdapterHolderView$$State();
    }

}

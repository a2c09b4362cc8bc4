/*
 * Supplies Moxy with the view state for the tastes list adapter holder: each getViewState call
 * creates a new TastesListAdapterHolderView$$State.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Tastes list adapter holder view state provider.
 */
public class TastesListAdapterHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TastesListAdapterHolderView$$State();
    }
}

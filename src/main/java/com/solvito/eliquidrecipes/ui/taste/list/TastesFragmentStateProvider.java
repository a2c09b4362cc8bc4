/*
 * Supplies Moxy with the TastesFragment view state: each getViewState call returns a new
 * TastesFragmentView$$State, so no instance is shared between calls.
 */
package com.solvito.eliquidrecipes.ui.taste.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * {@link TastesFragment} view state provider.
 */
public class TastesFragmentStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TastesFragmentView$$State();
    }
}

/*
 * Gives the MVP library a new FlavorHolderView$$State on each getViewState call, so callers never
 * share one view state object.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FlavorHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FlavorHolderView$$State();
    }
}

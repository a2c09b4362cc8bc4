/*
 * Gives the MVP library a new SearchResultActivityView$$State on every getViewState call, so
 * callers never share one view state object.
 */
package com.solvito.eliquidrecipes.ui.recipe.search;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SearchResultActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchResultActivityView$$State();
    }
}

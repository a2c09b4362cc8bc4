/*
 * Returns a new RecipeDetailsActivityView$$State for each view-state request, with no caching
 * between calls.
 */
package com.solvito.eliquidrecipes.ui.recipe.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RecipeDetailsActivityViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecipeDetailsActivityView$$State();
    }
}

/*
 * Supplies the add-recipe screen's view state: each getViewState call creates a new
 * AddRecipeActivityView$$State.
 */
package com.solvito.eliquidrecipes.ui.recipe.add;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddRecipeActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddRecipeActivityView$$State();
    }

}

/*
 * Returns a new RecipesListAdapterHolderViewState on each getViewState call, so every caller gets
 * its own view state object.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RecipesListAdapterHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RecipesListAdapterHolderViewState();
    }

}

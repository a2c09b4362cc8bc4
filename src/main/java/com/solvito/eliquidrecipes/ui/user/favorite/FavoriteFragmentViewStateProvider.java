package com.solvito.eliquidrecipes.ui.user.favorite;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragmentView$$State;

/**
 * FavoriteFragmentViewStateProvider - represents View State Provider
 * for the favorite list.
 *
 * Favorite list view has the same behavior as Recipes list view,
 * so uses View State from recipes list package.
 */
public class FavoriteFragmentViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Returns the recipes list state, so a favorite list view must accept every command
        // recorded for the recipes list view.
        return new RecipesFragmentView$$State();
    }
}

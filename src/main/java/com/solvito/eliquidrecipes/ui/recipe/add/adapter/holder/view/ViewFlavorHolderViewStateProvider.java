/*
 * Returns a new VIewFlavorHolderView$$State whenever the framework requests a view state for this
 * holder; no instance is reused.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ViewFlavorHolderViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VIewFlavorHolderView$$State();
    }
}

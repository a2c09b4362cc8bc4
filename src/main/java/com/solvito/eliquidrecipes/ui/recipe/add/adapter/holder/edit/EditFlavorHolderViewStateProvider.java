/*
 * Gives the framework a new EditFlavorHolderViewState on every view-state request; nothing is
 * cached between calls.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditFlavorHolderViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditFlavorHolderViewState();
    }
}

/*
 * Returns a new FlavorHolderView$$State on every call, so each caller asking for this view's state
 * gets its own instance.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirmmix.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FlavorHolderViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FlavorHolderView$$State();
    }
}

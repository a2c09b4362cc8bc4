/*
 * Returns a new FlavorConfigDialogView$$State on every call, so each caller asking for this view's
 * state gets its own instance.
 */
package com.solvito.eliquidrecipes.ui.dialog.flavorconfig;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FlavorConfigDialogViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FlavorConfigDialogView$$State();
    }
}

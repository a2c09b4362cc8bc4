/*
 * Gives the MVP library a new SelectPresetDialogView$$State each time getViewState is called, to
 * use as that view's state.
 */
package com.solvito.eliquidrecipes.ui.dialog.presets;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectPresetDialogStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectPresetDialogView$$State();
    }
}

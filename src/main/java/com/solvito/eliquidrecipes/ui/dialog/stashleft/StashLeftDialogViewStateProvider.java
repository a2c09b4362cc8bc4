/*
 * Gives the MVP library a new StashLeftDialogView$$State object each time it asks for this view's
 * state.
 */
package com.solvito.eliquidrecipes.ui.dialog.stashleft;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class StashLeftDialogViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StashLeftDialogView$$State();
    }
}

/*
 * Gives Moxy a new ConfirmDialogView$$State each time a view state is requested. The dialog's
 * views attach to that state.
 */
package com.solvito.eliquidrecipes.ui.dialog.confirm;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConfirmDialogStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ConfirmDialogView$$State();
    }
}

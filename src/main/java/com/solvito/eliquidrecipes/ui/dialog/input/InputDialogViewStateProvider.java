/*
 * Returns a new InputDialogView$$State whenever the MVP library asks for the input dialog's view
 * state.
 */
package com.solvito.eliquidrecipes.ui.dialog.input;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class InputDialogViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InputDialogView$$State();
    }
}

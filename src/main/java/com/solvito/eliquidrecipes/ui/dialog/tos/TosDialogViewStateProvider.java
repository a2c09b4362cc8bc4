/*
 * Gives the MVP library a new TosDialogView$$State object each time it asks for this view's state.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TosDialogViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TosDialogView$$State();
    }
}

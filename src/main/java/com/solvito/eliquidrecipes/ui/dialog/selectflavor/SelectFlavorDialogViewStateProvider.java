/*
 * Gives the MVP library a new SelectFlavorDialogView$$State object each time it asks for this
 * view's state.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectFlavorDialogViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectFlavorDialogView$$State();
    }
}

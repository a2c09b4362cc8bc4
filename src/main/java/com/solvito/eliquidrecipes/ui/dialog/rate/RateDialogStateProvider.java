/*
 * Gives the MVP library a new RateDialogView$$State, the object through which RateDialogPresenter
 * reaches the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.rate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class RateDialogStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RateDialogView$$State();
    }
}

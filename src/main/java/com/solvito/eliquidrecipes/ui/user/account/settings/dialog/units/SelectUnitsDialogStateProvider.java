/*
 * Produces a new SelectUnitsDialogView$$State whenever getViewState is called, so callers never
 * share a view state instance.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectUnitsDialogStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectUnitsDialogViewState();
    }
}

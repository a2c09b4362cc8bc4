/*
 * Supplies the Moxy library with the add-manufacturer dialog's view state, returning a new
 * AddManufacturerDialogViewState on each getViewState call.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AddManufacturerDialogStateProvider extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new AddManufacturerDialogViewState();
    }
}

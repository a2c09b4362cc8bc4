/*
 * Gives Moxy a new CategoriesDialogView$$State each time a view state is requested. Commands sent
 * to the dialog are recorded and replayed through that state.
 */
package com.solvito.eliquidrecipes.ui.dialog.categories;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CategoriesDialogStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CategoriesDialogView$$State();
    }
}

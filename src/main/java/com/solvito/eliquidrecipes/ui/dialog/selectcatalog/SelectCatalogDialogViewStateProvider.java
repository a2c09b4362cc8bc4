/*
 * Gives the MVP library a new SelectCatalogDialogView$$State object each time it asks for this
 * view's state.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectCatalogDialogViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectCatalogDialogView$$State();
    }
}

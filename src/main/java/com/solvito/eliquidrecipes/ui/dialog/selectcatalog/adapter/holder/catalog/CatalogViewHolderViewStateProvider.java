/*
 * Gives the MVP library a new CatalogViewHolderView$$State object each time it asks for this
 * view's state.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CatalogViewHolderViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CatalogViewHolderView$$State();
    }
}

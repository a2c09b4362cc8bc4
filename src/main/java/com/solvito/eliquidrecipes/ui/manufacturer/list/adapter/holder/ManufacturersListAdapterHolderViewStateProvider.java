/*
 * Creates a new view-state object on each call, so each caller gets its own command queue and list
 * of views.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.list.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ManufacturersListAdapterHolderViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManufacturersListAdapterHolderView$$State();
    }
}

/*
 * Hands the MVP library a fresh FlavorsListAdapterHolderView$$State whenever it needs the view
 * state for a flavor list row.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FlavorsListAdapterHolderStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FlavorsListAdapterHolderViewState();
    }
}

/*
 * Supplies Moxy's view state for the ads-free holder: each getViewState call returns a new
 * FeatureAdsFreeHolderView$$State, never a shared one.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeatureAdsFreeHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeatureAdsFreeHolderView$$State();
    }
}

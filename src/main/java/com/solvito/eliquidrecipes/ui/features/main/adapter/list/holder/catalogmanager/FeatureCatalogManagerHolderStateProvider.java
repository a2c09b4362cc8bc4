/*
 * Supplies Moxy's view state for the catalog manager holder: each getViewState call returns a new
 * FeatureCatalogManagerHolderView$$State instance.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeatureCatalogManagerHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeatureCatalogManagerHolderView$$State();
    }
}

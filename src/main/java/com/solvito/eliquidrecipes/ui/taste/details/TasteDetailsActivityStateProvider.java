/*
 * Supplies Moxy with the TasteDetailsActivity view state: every getViewState call builds a fresh
 * TasteDetailsActivityView$$State, so calls never share an instance.
 */
package com.solvito.eliquidrecipes.ui.taste.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * {@link TasteDetailsActivity} view state provider.
 */
public class TasteDetailsActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TasteDetailsActivityView$$State();
    }
}

/*
 * Supplies a new MvpNetworkView$$State on every getViewState() call, so each request gets its own
 * view state.
 */
package com.solvito.eliquidrecipes.base.network;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MvpNetworkViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MvpNetworkView$$State();
    }
}

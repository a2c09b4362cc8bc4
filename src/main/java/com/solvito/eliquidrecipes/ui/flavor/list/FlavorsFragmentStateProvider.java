/*
 * Hands the MVP library a fresh FlavorsFragmentView$$State each time it asks for the flavors
 * fragment's view state.
 */
package com.solvito.eliquidrecipes.ui.flavor.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FlavorsFragmentStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FlavorsFragmentViewState();
    }

}

/*
 * Returns a new SettingsListAdapterHolderView$$State on each getViewState call, so every caller
 * gets its own view state rather than a shared one.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsListAdapterHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsListAdapterHolderViewState();
    }
}

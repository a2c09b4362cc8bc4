/*
 * Hands out a new SettingsActivityView$$State on every getViewState call, so no two callers share
 * a view state instance.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsActivityView$$State();
    }
}

/*
 * Every getViewState call creates a new AppearanceSettingsActivityView$$State, so each caller
 * holds its own view state and never a shared one.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AppearanceSettingsActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AppearanceSettingsActivityViewState();
    }
}

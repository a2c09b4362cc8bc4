/*
 * Gives the MVP library a new view state for the edit-profile screen each time one is requested.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EditProfileActivityStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditProfileActivityView$$State();
    }
}

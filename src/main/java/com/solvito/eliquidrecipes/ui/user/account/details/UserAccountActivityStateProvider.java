/*
 * Supplies Moxy with the UserAccountActivity view state: every getViewState call builds a new
 * UserAccountActivityView$$State, so no instance is shared.
 */
package com.solvito.eliquidrecipes.ui.user.account.details;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * {@link UserAccountActivity} view state provider.
 */
public class UserAccountActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new UserAccountActivityView$$State();
    }
}

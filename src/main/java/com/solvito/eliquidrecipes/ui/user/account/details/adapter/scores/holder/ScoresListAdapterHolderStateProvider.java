/*
 * Gives the MVP library a new command-queuing view state for the score row holder each time one is
 * asked for.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ScoresListAdapterHolderStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScoresListAdapterHolderView$$State();
    }
}

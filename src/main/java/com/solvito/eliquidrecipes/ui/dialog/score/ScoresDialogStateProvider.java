/*
 * Gives the MVP library a new ScoresDialogView$$State, which queues ScoresDialogPresenter's view
 * calls and forwards them to the dialog.
 */
package com.solvito.eliquidrecipes.ui.dialog.score;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ScoresDialogStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ScoresDialogView$$State();
    }
}

/*
 * Supplies Moxy with the FeedbackActivity view state: every getViewState call builds a new
 * FeedbackActivityView$$State, so calls never share one state object.
 */
package com.solvito.eliquidrecipes.ui.support.feedback;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * {@link FeedbackActivity} view state provider.
 */
public class FeedbackActivityStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FeedbackActivityView$$State();
    }
}

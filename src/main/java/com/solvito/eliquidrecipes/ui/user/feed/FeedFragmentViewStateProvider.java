package com.solvito.eliquidrecipes.ui.user.feed;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * FeedFragmentViewStateProvider - represents View State Provider
 * for the FeedFragmentView interface.
 */
public class FeedFragmentViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call builds a fresh state, so no command history is shared between views.
        return new FeedFragmentView$$State();
    }
}

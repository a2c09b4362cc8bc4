/*
 * Gives the MVP library a new FeedCommentAdapterHolderView$$State for the comment presenter to
 * record and forward its view calls through.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * FeedCommentAdapterHolderViewStateProvider - represents View State Provider
 * for the FeedCommentAdapterHolderView interface.
 */
public class FeedCommentAdapterHolderViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // A new instance per call, so presenters never share recorded commands.
        return new FeedCommentAdapterHolderView$$State();
    }
}

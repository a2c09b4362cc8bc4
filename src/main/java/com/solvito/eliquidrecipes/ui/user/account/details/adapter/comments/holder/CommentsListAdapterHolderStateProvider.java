/*
 * Gives the Moxy library a new CommentsListAdapterHolderView$$State on each call, the view state
 * that records and replays this view's commands.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class CommentsListAdapterHolderStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CommentsListAdapterHolderView$$State();
    }
}

/*
 * Sits between CommentsListAdapterHolderPresenter and its attached views. Each view method wraps
 * its arguments in a command, records it in mViewCommands, then forwards the call to every
 * attached view. Commands use AddToEndStrategy, so they stay queued and can be replayed through
 * apply to a view that attaches later.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class CommentsListAdapterHolderView$$State extends MvpViewState<CommentsListAdapterHolderView> implements CommentsListAdapterHolderView {

    @Override
    public void setComment(String text) {

        CommentsListAdapterHolderView$$State.SetCommentCommand setCommentCommand = new CommentsListAdapterHolderView$$State.SetCommentCommand(text);
        // Recorded before the empty check, so the call is kept even with no view attached and
        // reaches the next view that attaches.
        mViewCommands.beforeApply(setCommentCommand);

        // With no views, afterApply is skipped and the call is only recorded.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CommentsListAdapterHolderView view : mViews) {
            view.setComment(text);
        }
        // Runs once every attached view has been updated, so the strategy sees the call as
        // applied.
        mViewCommands.afterApply(setCommentCommand);
    }

    public class SetCommentCommand extends ViewCommand<CommentsListAdapterHolderView> {
        public final String text;

        SetCommentCommand(String text) {
            // "setComment" names the command; AddToEndStrategy appends each new one to the end of
            // the queue.
            super("setComment", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(CommentsListAdapterHolderView mvpView) {
            // Replays the stored text onto a view, for example one attached after the original
            // call.
            mvpView.setComment(text);
        }
    }

    @Override
    public void setDate(String text) {

        CommentsListAdapterHolderView$$State.SetDateCommand setDateCommand = new CommentsListAdapterHolderView$$State.SetDateCommand(text);
        // Same record-then-forward order as setComment, with the date text.
        mViewCommands.beforeApply(setDateCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CommentsListAdapterHolderView view : mViews) {
            view.setDate(text);
        }
        mViewCommands.afterApply(setDateCommand);
    }

    public class SetDateCommand extends ViewCommand<CommentsListAdapterHolderView> {
        public final String text;

        SetDateCommand(String text) {
            super("setDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(CommentsListAdapterHolderView mvpView) {
            mvpView.setDate(text);
        }
    }

    @Override
    public void setParent(String type, String name, long id) {

        // All three arguments are captured so a replay repeats the exact parent type, name and id.
        CommentsListAdapterHolderView$$State.SetParentCommand setParentCommand = new CommentsListAdapterHolderView$$State.SetParentCommand(type, name, id);
        mViewCommands.beforeApply(setParentCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (CommentsListAdapterHolderView view : mViews) {
            view.setParent(type, name, id);
        }
        mViewCommands.afterApply(setParentCommand);
    }

    public class SetParentCommand extends ViewCommand<CommentsListAdapterHolderView> {
        public final String type;
        public final String name;
        public final long id;

        SetParentCommand(String type, String name, long id) {
            super("setParent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.type = type;
            this.name = name;
            this.id = id;
        }

        @Override
        public void apply(CommentsListAdapterHolderView mvpView) {
            mvpView.setParent(type, name, id);
        }
    }
}

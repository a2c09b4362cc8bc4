/*
 * Stands between the score row presenter and its views. Each method wraps its arguments in a
 * command, records it in the command queue, then calls the same method on every attached view.
 * Commands are kept even when no view is attached, and each command's apply replays the call on a
 * view, so a view attached later can receive the recorded calls. The three methods follow the same
 * steps and differ only in the command and its arguments.
 */
package com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class ScoresListAdapterHolderView$$State extends MvpViewState<ScoresListAdapterHolderView> implements ScoresListAdapterHolderView {
    @Override
    public void setScore(Double score) {
        SetScoreCommand setScoreCommand = new SetScoreCommand(score);
        // Recording comes first so the call is kept even if the early return below runs.
        this.mViewCommands.beforeApply(setScoreCommand);

        // With no attached view nothing is drawn now and afterApply is skipped, but the command
        // stays queued.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ScoresListAdapterHolderView viewCommand : this.mViews) {
            viewCommand.setScore(score);
        }

        // Runs only after every attached view got the call, letting the strategy act on the queue
        // once the call has reached the views.
        this.mViewCommands.afterApply(setScoreCommand);
    }

    @Override
    public void setDate(String date) {
        SetDateCommand setDateCommand = new SetDateCommand(date);
        this.mViewCommands.beforeApply(setDateCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ScoresListAdapterHolderView viewCommand : this.mViews) {
            viewCommand.setDate(date);
        }

        this.mViewCommands.afterApply(setDateCommand);
    }

    @Override
    public void setParent(String parentType, String parentName, long parentId) {
        SetParentCommand setParentCommand = new SetParentCommand(parentType, parentName, parentId);
        this.mViewCommands.beforeApply(setParentCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ScoresListAdapterHolderView viewCommand : this.mViews) {
            viewCommand.setParent(parentType, parentName, parentId);
        }

        this.mViewCommands.afterApply(setParentCommand);
    }

    public class SetScoreCommand extends ViewCommand<ScoresListAdapterHolderView> {
        public final Double score;

        SetScoreCommand(Double score) {
            // AddToEndStrategy adds each new command to the end of the queue, so repeated setScore
            // calls pile up rather than replace one another.
            super("setScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.score = score;
        }

        @Override
        public void apply(ScoresListAdapterHolderView mvpView) {
            mvpView.setScore(score);
        }
    }

    public class SetDateCommand extends ViewCommand<ScoresListAdapterHolderView> {
        public final String date;

        SetDateCommand(String date) {
            super("setDate", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(ScoresListAdapterHolderView mvpView) {
            mvpView.setDate(date);
        }
    }

    public class SetParentCommand extends ViewCommand<ScoresListAdapterHolderView> {
        public final String parentType;
        public final String parentName;
        public final long parentId;

        SetParentCommand(String parentType, String parentName, long parentId) {
            super("setParent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.parentType = parentType;
            this.parentName = parentName;
            this.parentId = parentId;
        }

        @Override
        public void apply(ScoresListAdapterHolderView mvpView) {
            mvpView.setParent(parentType, parentName, parentId);
        }
    }
}

/*
 * The view state that stands between the comment presenter and its holder view. Each setter wraps
 * its arguments in a command, hands it to mViewCommands before delivery, calls the same method on
 * every attached view, then reports it applied. All five commands use AddToEndStrategy, which
 * appends every call to the queue instead of replacing an earlier one with the same tag, so the
 * queue grows with each showComment. Attaching a view later lets the library replay the queued
 * commands in order.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

/**
* State for [com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment.FeedCommentAdapterHolderView]
*/
public class FeedCommentAdapterHolderView$$State extends MvpViewState<FeedCommentAdapterHolderView> implements FeedCommentAdapterHolderView {

    /**
     * void setUserName(String name)
     */
    public class SetUserNameCommand extends ViewCommand<FeedCommentAdapterHolderView> {
        /**
         * Keeps the argument so the command can be replayed on a view attached later.
         */
        public final String userName;

        SetUserNameCommand(String userName) {
            // The tag string and strategy class decide how this command joins the command queue.
            super("setUserName", AddToEndStrategy.class);
            this.userName = userName;
        }

        @Override
        public void apply(FeedCommentAdapterHolderView mvpView) {
            mvpView.setUserName(userName);
        }
    }

    /**
     * void setUserName(String name)
     */
    @Override
    public void setUserName(String name){
        SetUserNameCommand setUserNameCommand = new SetUserNameCommand(name);
        // Recorded before the view check, so the call is kept even when no view is attached.
        mViewCommands.beforeApply(setUserNameCommand);

        // With no views, the command stays queued for replay and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return;
        for(FeedCommentAdapterHolderView view : mViews) {
            view.setUserName(name);
        }

        // Called only after every attached view has received the call.
        mViewCommands.afterApply(setUserNameCommand);
    }

    /**
     * void setUserAvatar(String avatarUrl)
     */
    public class SetUserAvatarCommand extends ViewCommand<FeedCommentAdapterHolderView> {
        public final String avatarUrl;

        SetUserAvatarCommand(String avatarUrl) {
            super("setUserAvatar", AddToEndStrategy.class);
            this.avatarUrl = avatarUrl;
        }

        @Override
        public void apply(FeedCommentAdapterHolderView mvpView) {
            mvpView.setUserAvatar(avatarUrl);
        }
    }

    /**
     * void setUserAvatar(String avatarUrl)
     */
    @Override
    public void setUserAvatar(String avatarUrl){
        SetUserAvatarCommand setUserAvatarCommand = new SetUserAvatarCommand(avatarUrl);
        // Records the URL as given, including null, so a replay also resets the avatar to the
        // placeholder.
        mViewCommands.beforeApply(setUserAvatarCommand);

        if (mViews == null || mViews.isEmpty()) return;
        for(FeedCommentAdapterHolderView view : mViews) {
            view.setUserAvatar(avatarUrl);
        }

        mViewCommands.afterApply(setUserAvatarCommand);
    }

    /**
     * void setComment(String comment)
     */
    public class SetCommentCommand extends ViewCommand<FeedCommentAdapterHolderView> {
        public final String comment;

        SetCommentCommand(String comment) {
            super("setComment", AddToEndStrategy.class);
            this.comment = comment;
        }

        @Override
        public void apply(FeedCommentAdapterHolderView mvpView) {
            mvpView.setComment(comment);
        }
    }

    /**
     * void setComment(String comment)
     */
    @Override
    public void setComment(String comment){
        SetCommentCommand setCommentCommand = new SetCommentCommand(comment);
        // Queued like the other commands, so repeated binds add one more setComment entry each
        // time.
        mViewCommands.beforeApply(setCommentCommand);

        if (mViews == null || mViews.isEmpty()) return;
        for(FeedCommentAdapterHolderView view : mViews) {
            view.setComment(comment);
        }

        mViewCommands.afterApply(setCommentCommand);
    }

    /**
     * void setDate(String date)
     */
    public class SetDateCommand extends ViewCommand<FeedCommentAdapterHolderView> {
        public final String date;

        SetDateCommand(String date) {
            super("setDate", AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(FeedCommentAdapterHolderView mvpView) {
            mvpView.setDate(date);
        }
    }

    /**
     * void setDate(String date)
     */
    @Override
    public void setDate(String date){
        SetDateCommand setDateCommand = new SetDateCommand(date);
        // The date text is already formatted; replay shows the same text, not a freshly computed
        // relative date.
        mViewCommands.beforeApply(setDateCommand);

        if (mViews == null || mViews.isEmpty()) return;
        for(FeedCommentAdapterHolderView view : mViews) {
            view.setDate(date);
        }

        mViewCommands.afterApply(setDateCommand);
    }

    /**
     * void setParent(String type, String name, long id)
     */
    public class SetParentCommand extends ViewCommand<FeedCommentAdapterHolderView> {
        /**
         * All three parent arguments are kept together so one replay restores both the label and
         * the tap target.
         */
        public final String type;
        public final String name;
        public final long id;

        SetParentCommand(String type, String name, long id) {
            super("setParent", AddToEndStrategy.class);
            this.type = type;
            this.name = name;
            this.id = id;
        }

        @Override
        public void apply(FeedCommentAdapterHolderView mvpView) {
            mvpView.setParent(type, name, id);
        }
    }

    /**
     * void setParent(String type, String name, long id)
     */
    @Override
    public void setParent(String type, String name, long id){
        SetParentCommand setParentCommand = new SetParentCommand(type, name, id);
        // Queued before delivery; without an attached view the holder gets its parent type and id
        // only on replay.
        mViewCommands.beforeApply(setParentCommand);

        if (mViews == null || mViews.isEmpty()) return;
        for(FeedCommentAdapterHolderView view : mViews) {
            view.setParent(type, name, id);
        }

        // Same order as the other setters: record, deliver to every attached view, then
        // afterApply.
        mViewCommands.afterApply(setParentCommand);
    }
}

/*
 * Sits between the holder presenter and its attached views. Each setter wraps its argument in a
 * command, records the command in the queue, and forwards the call to every attached view. Both
 * commands use AddToEndStrategy, so each call is appended to the queue, and a view attached later
 * receives the recorded calls in order.
 */
package com.solvito.eliquidrecipes.ui.user.list.adapter.holder;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class UsersListAdapterHolderView$$State extends MvpViewState<UsersListAdapterHolderView> implements UsersListAdapterHolderView {
    @Override
    public void setUserName(String userName) {
        SetUserNameCommand setUserNameCommand = new SetUserNameCommand(userName);
        mViewCommands.beforeApply(setUserNameCommand);

        // With no view attached, the command stays recorded but afterApply is skipped. The queue
        // keeps it for the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }


        for (UsersListAdapterHolderView item:mViews) {
            item.setUserName(userName);
        }

        // afterApply runs only after the call has reached every attached view, so the strategy
        // acts on a command that was delivered.
        mViewCommands.afterApply(setUserNameCommand);
    }

    public class SetUserNameCommand extends ViewCommand<UsersListAdapterHolderView> {
        public final String userName;

        SetUserNameCommand(String userName) {
            super("setUserName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.userName = userName;
        }

        @Override
        public void apply(UsersListAdapterHolderView mvpView) {
            mvpView.setUserName(userName);
        }
    }

    @Override
    public void setUserAvatar(String avatarUrl) {
        SetUserAvatarCommand setUserAvatarCommand = new SetUserAvatarCommand(avatarUrl);
        mViewCommands.beforeApply(setUserAvatarCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }


        for (UsersListAdapterHolderView item:mViews) {
            item.setUserAvatar(avatarUrl);
        }

        mViewCommands.afterApply(setUserAvatarCommand);
    }

    public class SetUserAvatarCommand extends ViewCommand<UsersListAdapterHolderView> {
        public final String avatarUrl;

        SetUserAvatarCommand(String avatarUrl) {
            super("setUserAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.avatarUrl = avatarUrl;
        }

        @Override
        public void apply(UsersListAdapterHolderView mvpView) {
            mvpView.setUserAvatar(avatarUrl);
        }
    }
}

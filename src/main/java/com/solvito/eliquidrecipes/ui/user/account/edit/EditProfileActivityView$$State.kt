/*
 * Records every EditProfileActivityView call a presenter makes as a ViewCommand and forwards it to
 * whatever views are attached, so a view that attaches later can be brought up to date by
 * replaying the stored commands. Each override builds one command holding its arguments and hands
 * it to mViewCommands.beforeApply, so the strategy named in that command can place it in the
 * queue. It then calls the same method on each attached view and calls mViewCommands.afterApply.
 * The inner command classes carry the method name and strategy class, and their apply method
 * repeats the original call on a given view during replay.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Implements the view interface itself, so a presenter can call it in place of a real view; every
 * override follows the same record, forward, finish sequence and differs only in the command it
 * builds.
 */
open class `EditProfileActivityView$$State` : MvpViewState<EditProfileActivityView>(), EditProfileActivityView {

    override fun onNameAvailable() {
        // A new command object is built on every call, so two calls with equal arguments give two
        // separate queue entries.
        val command = OnNameAvailableCommand()

        // beforeApply runs first so the command is already queued before any view sees it; under
        // AddToEndStrategy it is appended to the end of the queue.
        mViewCommands.beforeApply(command)

        // When mViews is null or empty, only the recording happens and the loop and mViewCommands.afterApply are skipped;
        // the command stays pending for the next view.
        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.onNameAvailable()
            }

            // afterApply runs only after every attached view has received the call; for
            // AddToEndStrategy commands it leaves the queue unchanged, so the command is still
            // replayed to views that attach later.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * onNameAvailable and onNameNotAvailable are separate commands, so both can sit in the queue
     * at once; replay runs them in call order, and the later one is the last the view receives.
     */
    override fun onNameNotAvailable() {
        val command = OnNameNotAvailableCommand()

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.onNameNotAvailable()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every past value stays queued: calling this with true and then false leaves both commands in
     * the queue, and a reattaching view receives true then false, ending disabled.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(enabled)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setSaveButtonEnabled(enabled)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showProgressBarName(visible: Boolean) {
        val command = ShowProgressBarNameCommand(visible)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.showProgressBarName(visible)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showProgressBar(visible: Boolean) {
        val command = ShowProgressBarCommand(visible)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.showProgressBar(visible)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onUserSaved() {
        val command = OnUserSavedCommand()

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.onUserSaved()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onSaveFailed() {
        val command = OnSaveFailedCommand()

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.onSaveFailed()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * userName is held inside SetUserNameCommand, so a replay passes the exact string given on
     * this call, not any later value.
     */
    override fun setUserName(userName: String) {
        val command = SetUserNameCommand(userName)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setUserName(userName)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setEmail(email)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.onSaveCancel()
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun onNetworkError(isError: Boolean) {
        val command = OnNetworkErrorCommand(isError)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.onNetworkError(isError)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * retry is the only method here whose command uses OneExecutionStateStrategy, so it reaches
     * the views attached at the moment of the call but is not kept for replay afterwards.
     */
    override fun retry() {
        val command = RetryCommand()

        // Under OneExecutionStateStrategy beforeApply still queues the command, which matters when
        // no view is attached: it then stays pending and is delivered once to the next view.
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.retry()
            }

            // For this strategy afterApply removes the command from the queue, so a view that
            // attaches later does not receive retry again.
            mViewCommands.afterApply(command)
        }
    }

    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.onNetworkConnected()
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every command here except retry is built with the same strategy class AddToEndStrategy, and each is keyed
     * by the method name string, which must match the view method it replays.
     */
    inner class OnNetworkConnectedCommand : ViewCommand<EditProfileActivityView>("onNetworkConnected", AddToEndStrategy::class.java) {
        /**
         * apply is what the view state calls when replaying the queue to a newly attached view; it
         * makes the same call the outer override made.
         */
        override fun apply(view: EditProfileActivityView) {
            view.onNetworkConnected()
        }
    }

    inner class RetryCommand : ViewCommand<EditProfileActivityView>("retry", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.retry()
        }
    }

    /**
     * isError is stored as a property, so the value replayed is the one given when the command was
     * created.
     */
    inner class OnNetworkErrorCommand(val isError: Boolean) : ViewCommand<EditProfileActivityView>("onNetworkError", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.onNetworkError(isError)
        }
    }

    inner class OnSaveCancelCommand : ViewCommand<EditProfileActivityView>("onSaveCancel", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.onSaveCancel()
        }
    }

    inner class SetEmailCommand(val email: String) : ViewCommand<EditProfileActivityView>("setEmail", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.setEmail(email)
        }
    }

    inner class SetUserNameCommand(val userName: String) : ViewCommand<EditProfileActivityView>("setUserName", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.setUserName(userName)
        }
    }

    inner class OnSaveFailedCommand : ViewCommand<EditProfileActivityView>("onSaveFailed", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.onSaveFailed()
        }
    }

    inner class OnUserSavedCommand : ViewCommand<EditProfileActivityView>("onUserSaved", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.onUserSaved()
        }
    }

    /**
     * Keyed by its own method-name string, so it is queued and replayed independently of
     * ShowProgressBarNameCommand.
     */
    inner class ShowProgressBarCommand(val visible: Boolean) : ViewCommand<EditProfileActivityView>("showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.showProgressBar(visible)
        }
    }

    inner class ShowProgressBarNameCommand(val visible: Boolean) : ViewCommand<EditProfileActivityView>("showProgressBarName", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.showProgressBarName(visible)
        }
    }

    inner class SetSaveButtonEnabledCommand(val enabled: Boolean) : ViewCommand<EditProfileActivityView>("setSaveButtonEnabled", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.setSaveButtonEnabled(enabled)
        }
    }

    inner class OnNameNotAvailableCommand : ViewCommand<EditProfileActivityView>("onNameNotAvailable", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.onNameNotAvailable()
        }
    }

    inner class OnNameAvailableCommand : ViewCommand<EditProfileActivityView>("onNameAvailable", AddToEndStrategy::class.java) {
        override fun apply(view: EditProfileActivityView) {
            view.onNameAvailable()
        }
    }
}

package com.solvito.eliquidrecipes.ui.user.account.edit

import com.arellomobile.mvp.b.a.a_2
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Stands between the presenter and the attached views: each call is wrapped in a command,
 * recorded, then sent to every view currently attached.
 */
open class `EditProfileActivityView$$State` : MvpViewState<EditProfileActivityView>(), EditProfileActivityView {

    override fun onNameAvailable() {
        val command = OnNameAvailableCommand()

        // The command is recorded before the views are checked, so it is kept even while no view
        // is attached and can be replayed to one that attaches later.
        a.a(command)

        // When b is null or empty, only the recording happens and the loop and a.b are skipped;
        // the command stays pending for the next view.
        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.onNameAvailable()
            }

            // Runs once after all attached views have received the call, never per view, and only
            // when at least one view was present.
            a.b(command)
        }
    }

    override fun onNameNotAvailable() {
        val command = OnNameNotAvailableCommand()

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.onNameNotAvailable()
            }

            a.b(command)
        }
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        val command = SetSaveButtonEnabledCommand(enabled)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setSaveButtonEnabled(enabled)
            }

            a.b(command)
        }
    }

    override fun showProgressBarName(visible: Boolean) {
        val command = ShowProgressBarNameCommand(visible)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.showProgressBarName(visible)
            }

            a.b(command)
        }
    }

    override fun showProgressBar(visible: Boolean) {
        val command = ShowProgressBarCommand(visible)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.showProgressBar(visible)
            }

            a.b(command)
        }
    }

    override fun onUserSaved() {
        val command = OnUserSavedCommand()

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.onUserSaved()
            }

            a.b(command)
        }
    }

    override fun onSaveFailed() {
        val command = OnSaveFailedCommand()

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.onSaveFailed()
            }

            a.b(command)
        }
    }

    override fun setUserName(userName: String) {
        val command = SetUserNameCommand(userName)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setUserName(userName)
            }

            a.b(command)
        }
    }

    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setEmail(email)
            }

            a.b(command)
        }
    }

    override fun onSaveCancel() {
        val command = OnSaveCancelCommand()

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.onSaveCancel()
            }

            a.b(command)
        }
    }

    /**
     * NetworkListener calls go through the same record-then-forward path as the screen's own
     * methods.
     */
    override fun onNetworkError(isError: Boolean) {
        val command = OnNetworkErrorCommand(isError)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.onNetworkError(isError)
            }

            a.b(command)
        }
    }

    override fun retry() {
        val command = RetryCommand()

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.retry()
            }

            a.b(command)
        }
    }

    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.onNetworkConnected()
            }

            a.b(command)
        }
    }

    /**
     * Every command here is built with the same strategy class a_2 and is keyed by the method name
     * string, which must match the view method it replays.
     */
    inner class OnNetworkConnectedCommand : ViewCommand<EditProfileActivityView>("onNetworkConnected", a_2::class.java) {
        /**
         * Replays the recorded call onto a view that was not attached when it was first made.
         */
        override fun a(view: EditProfileActivityView) {
            view.onNetworkConnected()
        }
    }

    inner class RetryCommand : ViewCommand<EditProfileActivityView>("retry", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.retry()
        }
    }

    /**
     * The argument is held in the command so a replay gives the later view the same value the
     * first call had.
     */
    inner class OnNetworkErrorCommand(val isError: Boolean) : ViewCommand<EditProfileActivityView>("onNetworkError", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.onNetworkError(isError)
        }
    }

    inner class OnSaveCancelCommand : ViewCommand<EditProfileActivityView>("onSaveCancel", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.onSaveCancel()
        }
    }

    inner class SetEmailCommand(val email: String) : ViewCommand<EditProfileActivityView>("setEmail", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.setEmail(email)
        }
    }

    inner class SetUserNameCommand(val userName: String) : ViewCommand<EditProfileActivityView>("setUserName", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.setUserName(userName)
        }
    }

    inner class OnSaveFailedCommand : ViewCommand<EditProfileActivityView>("onSaveFailed", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.onSaveFailed()
        }
    }

    inner class OnUserSavedCommand : ViewCommand<EditProfileActivityView>("onUserSaved", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.onUserSaved()
        }
    }

    inner class ShowProgressBarCommand(val visible: Boolean) : ViewCommand<EditProfileActivityView>("showProgressBar", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.showProgressBar(visible)
        }
    }

    inner class ShowProgressBarNameCommand(val visible: Boolean) : ViewCommand<EditProfileActivityView>("showProgressBarName", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.showProgressBarName(visible)
        }
    }

    inner class SetSaveButtonEnabledCommand(val enabled: Boolean) : ViewCommand<EditProfileActivityView>("setSaveButtonEnabled", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.setSaveButtonEnabled(enabled)
        }
    }

    inner class OnNameNotAvailableCommand : ViewCommand<EditProfileActivityView>("onNameNotAvailable", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.onNameNotAvailable()
        }
    }

    inner class OnNameAvailableCommand : ViewCommand<EditProfileActivityView>("onNameAvailable", a_2::class.java) {
        override fun a(view: EditProfileActivityView) {
            view.onNameAvailable()
        }
    }
}

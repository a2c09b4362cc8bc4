package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer

import com.arellomobile.mvp.b.a.a_2
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class AddManufacturerDialogViewState : MvpViewState<AddManufacturerDialogView>(), AddManufacturerDialogView {

    override fun onRequestSent() {
        val command = OnRequestSentCommand()
        // The command is queued before dispatch, so a view that attaches later can still replay
        // it.
        a.a(command)
        // With no attached views the command stays queued; otherwise each view gets it and it is
        // passed back to the queue.
        if (b != null && !b.isEmpty()) {
            b.forEach { it.onRequestSent() }
            a.b(command)
        }
    }

    /**
     * Replays onRequestSent on a view that was detached when the result arrived.
     */
    inner class OnRequestSentCommand : ViewCommand<AddManufacturerDialogView>("onRequestSent", a_2::class.java) {
        override fun a(view: AddManufacturerDialogView) {
            view.onRequestSent()
        }
    }

    override fun onRequestFailed() {
        val command = OnRequestFailedCommand()
        a.a(command)
        if (b != null && !b.isEmpty()) {
            b.forEach { it.onRequestFailed() }
            a.b(command)
        }
    }

    inner class OnRequestFailedCommand : ViewCommand<AddManufacturerDialogView>("onRequestFailed", a_2::class.java) {
        override fun a(view: AddManufacturerDialogView) {
            view.onRequestFailed()
        }
    }

}

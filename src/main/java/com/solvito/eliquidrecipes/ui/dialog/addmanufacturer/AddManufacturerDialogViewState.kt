/*
 * Relays presenter calls to the attached views and records each call as a command that can be
 * replayed. Each method first builds a command and hands it to the command queue. It then calls
 * every current view and marks the command applied only when at least one view is present.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class AddManufacturerDialogViewState : MvpViewState<AddManufacturerDialogView>(), AddManufacturerDialogView {

    override fun onRequestSent() {
        val command = OnRequestSentCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, no view is called and afterApply is skipped, so the command is
        // left as beforeApply recorded it.
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.onRequestSent() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * apply replays onRequestSent on a view when the queue restores state to it.
     */
    inner class OnRequestSentCommand : ViewCommand<AddManufacturerDialogView>("onRequestSent", AddToEndStrategy::class.java) {
        override fun apply(view: AddManufacturerDialogView) {
            view.onRequestSent()
        }
    }

    override fun onRequestFailed() {
        val command = OnRequestFailedCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            mViews.forEach { it.onRequestFailed() }
            mViewCommands.afterApply(command)
        }
    }

    inner class OnRequestFailedCommand : ViewCommand<AddManufacturerDialogView>("onRequestFailed", AddToEndStrategy::class.java) {
        override fun apply(view: AddManufacturerDialogView) {
            view.onRequestFailed()
        }
    }

}

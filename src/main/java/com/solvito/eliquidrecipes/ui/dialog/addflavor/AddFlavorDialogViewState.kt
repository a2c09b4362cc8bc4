/*
 * Forwards each view call to every attached AddFlavorDialogView and wraps the call in a command.
 * Each method hands its command to mViewCommands.beforeApply and then calls the method on each
 * view. After that it calls afterApply. The inner command classes repeat the same view call
 * through apply.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `AddFlavorDialogView$$State` : MvpViewState<AddFlavorDialogView>(), AddFlavorDialogView {

    override fun onRequestSent() {
        val command = SentRequestCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns after beforeApply, so afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onRequestSent()
        }
        mViewCommands.afterApply(command)
    }

    override fun onRequestFailed() {
        val command = FailedRequestCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.onRequestFailed()
        }
        mViewCommands.afterApply(command)
    }

    inner class FailedRequestCommand : ViewCommand<AddFlavorDialogView>("onRequestFailed", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: AddFlavorDialogView) {
            view.onRequestFailed()
        }
    }

    inner class SentRequestCommand : ViewCommand<AddFlavorDialogView>("onRequestSent", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: AddFlavorDialogView) {
            view.onRequestSent()
        }
    }
}

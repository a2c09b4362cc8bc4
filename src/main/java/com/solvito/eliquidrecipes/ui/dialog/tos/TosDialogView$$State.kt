/*
 * Records each close() call as a CloseCommand in the view-command queue, forwards it to every
 * attached dialog, then marks it applied; AddToEndStrategy keeps the command so dialogs attaching
 * later replay it.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `TosDialogView$$State` : MvpViewState<TosDialogView>(), TosDialogView {

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        // With no dialog attached, the command stays queued for replay and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    inner class CloseCommand : ViewCommand<TosDialogView>("close", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: TosDialogView) {
            view.close()
        }
    }
}

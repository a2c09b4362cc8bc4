/*
 * Relays presenter calls to every attached units dialog, and registers each call as a command in
 * the view-command queue before delivering it.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class SelectUnitsDialogViewState : MvpViewState<SelectUnitsDialogView>(), SelectUnitsDialogView {
    override fun dismiss() {
        val command = DismissCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply, and the command stays as
        // beforeApply recorded it.
        if ((mViews == null) || (mViews.isEmpty())) {
            return
        }

        for (view in mViews) {
            view.dismiss()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Command form of dismiss, applied to a view when the queue delivers it.
     */
    class DismissCommand : ViewCommand<SelectUnitsDialogView>("dismiss", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: SelectUnitsDialogView?) {
            view!!.dismiss()
        }
    }
}

package com.solvito.eliquidrecipes.ui.dialog.stashleft

import com.arellomobile.mvp.b.a.a_2
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Each setter wraps its argument in a command before forwarding it, so the same call can be
 * applied again later through the command's apply.
 */
class `StashLeftDialogView$$State` : MvpViewState<StashLeftDialogView>(), StashLeftDialogView {

    override fun setFlavorName(name: String) {
        val command = SetFlavorNameCommand(name)
        a.a(command)
        // When b is null or empty, no view gets the call here and the method ends after a.a.
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setFlavorName(name)
            }
            a.b(command)
            return
        }
    }

    /**
     * The command keeps the name given at call time, and apply passes that same value to whichever
     * view it receives.
     */
    inner class SetFlavorNameCommand(val name: String) : ViewCommand<StashLeftDialogView>("setFlavorName", a_2::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setFlavorName(name)
        }
    }

    override fun setFlavorTasteImage(url: String) {
        val command = SetFlavorTasteImageCommand(url)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setFlavorTasteImage(url)
            }
            a.b(command)
            return
        }
    }

    inner class SetFlavorTasteImageCommand(val url: String) : ViewCommand<StashLeftDialogView>("setFlavorTasteImage", a_2::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setFlavorTasteImage(url)
        }
    }

    override fun setFlavorManufacturerImage(url: String) {
        val command = SetFlavorManufacturerImageCommand(url)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setFlavorManufacturerImage(url)
            }
            a.b(command)
            return
        }
    }

    inner class SetFlavorManufacturerImageCommand(val url: String) : ViewCommand<StashLeftDialogView>("setFlavorManufacturerImage", a_2::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setFlavorManufacturerImage(url)
        }
    }

    override fun setManufacturerName(name: String) {
        val command = SetManufacturerNameCommand(name)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setManufacturerName(name)
            }
            a.b(command)
            return
        }
    }

    inner class SetManufacturerNameCommand(val name: String) : ViewCommand<StashLeftDialogView>("setManufacturerName", a_2::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setManufacturerName(name)
        }
    }

    override fun setAmount(amount: Double) {
        val command = SetAmountCommand(amount)
        a.a(command)
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.setAmount(amount)
            }
            a.b(command)
            return
        }
    }

    /**
     * As with the other commands, the value is fixed when the command is made, so applying it
     * later shows that amount and not a newer one.
     */
    inner class SetAmountCommand(val amount: Double) : ViewCommand<StashLeftDialogView>("setAmount", a_2::class.java) {
        override fun apply(view: StashLeftDialogView) {
            view.setAmount(amount)
        }
    }
}

/*
 * Relays presenter calls to attached views and keeps each call as a replayable command. Each
 * method wraps its arguments in a command and hands it to a.a. It returns early when b is null or
 * empty, otherwise it calls the same method on every view in b and then hands the command to a.b.
 * The inner command classes repeat the stored call on a single view through their a override.
 */
package com.solvito.eliquidrecipes.ui.dialog.deletecatalog

import com.arellomobile.mvp.b.a_2
import com.arellomobile.mvp.b.b_2

class `DeleteCatalogDialogView$$State` : a_2<DeleteCatalogDialogView>(), DeleteCatalogDialogView {
    override fun setCatalogName(catalogName: String) {
        val setCatalogNameCommand = SetCatalogNameCommand(catalogName)
        a.a(setCatalogNameCommand)

        // With no views in b, the method returns here and a.b is never reached for this command.
        if (b == null || b.isEmpty())
            return

        for (view in b) {
            view.setCatalogName(catalogName)
        }

        a.b(setCatalogNameCommand)
    }

    override fun onCatalogDeleted() {
        val onCatalogDeletedCommand = OnCatalogDeletedCommand()
        a.a(onCatalogDeletedCommand)

        if (b == null || b.isEmpty())
            return

        for (view in b) {
            view.onCatalogDeleted()
        }

        a.b(onCatalogDeletedCommand)
    }

    inner class SetCatalogNameCommand(val catalogName: String) : b_2<DeleteCatalogDialogView>("setCatalogName", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: DeleteCatalogDialogView) {
            view.setCatalogName(catalogName)
        }
    }

    inner class OnCatalogDeletedCommand : b_2<DeleteCatalogDialogView>("onCatalogDeleted", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun a(view: DeleteCatalogDialogView) {
            view.onCatalogDeleted()
        }
    }
}

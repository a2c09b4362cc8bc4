/*
 * Relays presenter calls to attached views and keeps each call as a replayable command. Each
 * method wraps its arguments in a command and hands it to mViewCommands.beforeApply. It returns early when mViews is null or
 * empty, otherwise it calls the same method on every view in mViews and then hands the command to mViewCommands.afterApply.
 * The inner command classes repeat the stored call on a single view through their apply override.
 */
package com.solvito.eliquidrecipes.ui.dialog.deletecatalog

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `DeleteCatalogDialogView$$State` : MvpViewState<DeleteCatalogDialogView>(), DeleteCatalogDialogView {
    override fun setCatalogName(catalogName: String) {
        val setCatalogNameCommand = SetCatalogNameCommand(catalogName)
        mViewCommands.beforeApply(setCatalogNameCommand)

        // With no views in mViews, the method returns here and mViewCommands.afterApply is never reached for this command.
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.setCatalogName(catalogName)
        }

        mViewCommands.afterApply(setCatalogNameCommand)
    }

    override fun onCatalogDeleted() {
        val onCatalogDeletedCommand = OnCatalogDeletedCommand()
        mViewCommands.beforeApply(onCatalogDeletedCommand)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.onCatalogDeleted()
        }

        mViewCommands.afterApply(onCatalogDeletedCommand)
    }

    inner class SetCatalogNameCommand(val catalogName: String) : ViewCommand<DeleteCatalogDialogView>("setCatalogName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: DeleteCatalogDialogView) {
            view.setCatalogName(catalogName)
        }
    }

    inner class OnCatalogDeletedCommand : ViewCommand<DeleteCatalogDialogView>("onCatalogDeleted", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: DeleteCatalogDialogView) {
            view.onCatalogDeleted()
        }
    }
}

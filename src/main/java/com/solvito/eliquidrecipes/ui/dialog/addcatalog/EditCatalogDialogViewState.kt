package com.solvito.eliquidrecipes.ui.dialog.addcatalog

import android.text.SpannableStringBuilder
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Catalog

/**
 * This follows the same pattern as the other state class: record the call, forward it to attached
 * views, then pass it to mViewCommands.afterApply.
 */
class `EditCatalogDialogView$$State` : MvpViewState<EditCatalogDialogView>(),
        EditCatalogDialogView {

    override fun setPath(path: SpannableStringBuilder) {
        val command = SetPathCommand(path)
        // The call is recorded even when no view is attached yet.
        mViewCommands.beforeApply(command)

        // With no attached view, the method returns here and skips both the forwarding and
        // mViewCommands.afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPath(path)
        }

        mViewCommands.afterApply(command)
    }

    override fun onCatalogSaved(catalog: Catalog) {
        val command = OnCatalogSavedCommand(catalog)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onCatalogSaved(catalog)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnCatalogSavedCommand(val catalog: Catalog) :
            ViewCommand<EditCatalogDialogView>(
                    "onCatalogSaved",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: EditCatalogDialogView) {
            view.onCatalogSaved(catalog)
        }
    }

    /**
     * The command keeps the path object it was given and uses it again on apply.
     */
    inner class SetPathCommand(val path: SpannableStringBuilder) :
            ViewCommand<EditCatalogDialogView>(
                    "setPath",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: EditCatalogDialogView) {
            view.setPath(path)
        }
    }
}

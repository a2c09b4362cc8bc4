/*
 * Moxy view state for the catalog dialog. Each of the five methods wraps its arguments in a
 * command, registers it with beforeApply, and forwards the call to attached views. afterApply runs
 * only when at least one view is attached. All commands use AddToEndStrategy, so every call is
 * kept in history and replayed in order to a view that attaches later. Commands hold their
 * arguments by reference, so every stored setCatalogs command points at the presenter's one list,
 * and a replay shows its contents at that time.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog

import android.text.SpannableStringBuilder
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog

class `SelectCatalogDialogView$$State` : MvpViewState<SelectCatalogDialogView>(), SelectCatalogDialogView {
    override fun setPath(path: SpannableStringBuilder) {
        val command = SetPathCommand(path)
        mViewCommands.beforeApply(command)
        // Returning here leaves the command queued by beforeApply without calling afterApply; the
        // same holds in every method below.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.setPath(path) }
        mViewCommands.afterApply(command)
    }

    override fun setName(name: String) {
        val command = SetNameCommand(name)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.setName(name) }
        mViewCommands.afterApply(command)
    }

    override fun setCatalogs(catalogs: List<Catalog>, catalogManager: CatalogNavigator) {
        val command = SetCatalogsCommand(catalogs, catalogManager)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        // The navigator object is passed through unchanged, so views and replays share the
        // presenter's live instance.
        mViews.forEach { it.setCatalogs(catalogs, catalogManager) }
        mViewCommands.afterApply(command)
    }

    override fun onCatalogSelected(catalog: Catalog) {
        val command = SelectCatalogCommand(catalog)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        // Because this is also kept in history, a view that attaches later receives the selection
        // again on replay.
        mViews.forEach { it.onCatalogSelected(catalog) }
        mViewCommands.afterApply(command)
    }

    override fun showBackButton(visible: Boolean) {
        val command = ShowBackButtonCommand(visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it.showBackButton(visible) }
        mViewCommands.afterApply(command)
    }

    inner class SetPathCommand(val path: SpannableStringBuilder) : ViewCommand<SelectCatalogDialogView>(
        "setPath",
        com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
    ) {
        override fun apply(view: SelectCatalogDialogView) {
            view.setPath(path)
        }
    }

    inner class SetNameCommand(val name: String) : ViewCommand<SelectCatalogDialogView>(
        "setName",
        com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
    ) {
        override fun apply(view: SelectCatalogDialogView) {
            view.setName(name)
        }
    }

    /**
     * The list is stored, not copied, so later clears and refills by the presenter show up in this
     * command.
     */
    inner class SetCatalogsCommand(val catalogs: List<Catalog>, val catalogManager: CatalogNavigator) : ViewCommand<SelectCatalogDialogView>(
        "setCatalogs",
        com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
    ) {
        override fun apply(view: SelectCatalogDialogView) {
            view.setCatalogs(catalogs, catalogManager)
        }
    }

    /**
     * The command tag is the view method name, not the class name.
     */
    inner class SelectCatalogCommand(val catalog: Catalog) : ViewCommand<SelectCatalogDialogView>(
        "onCatalogSelected",
        com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
    ) {
        override fun apply(view: SelectCatalogDialogView) {
            view.onCatalogSelected(catalog)
        }
    }

    /**
     * The stored flag is replayed as the visible argument.
     */
    inner class ShowBackButtonCommand(val backButtonVisible: Boolean) : ViewCommand<SelectCatalogDialogView>(
        "showBackButton",
        com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
    ) {
        override fun apply(view: SelectCatalogDialogView) {
            view.showBackButton(backButtonVisible)
        }
    }
}

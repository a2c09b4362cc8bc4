/*
 * Records view commands for a row presenter and forwards them to the attached views. Each setter
 * queues its command, calls every attached view directly, then marks the command applied. With
 * AddToEndStrategy each command is appended to the queue, so a view attached later has the name
 * and colour replayed in order.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class `CatalogViewHolderView$$State` : MvpViewState<CatalogViewHolderView>(), CatalogViewHolderView {

    inner class SetCatalogNameCommand internal constructor(val name: String) : ViewCommand<CatalogViewHolderView>("setCatalogName", AddToEndStrategy::class.java) {

        override fun apply(view: CatalogViewHolderView) {
            view.setCatalogName(name)
        }

    }

    override fun setCatalogName(name: String) {
        val command = SetCatalogNameCommand(name)
        mViewCommands.beforeApply(command)

        // With no view attached, the command stays only in the queue and afterApply is skipped. It
        // is applied once a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.setCatalogName(name)

        mViewCommands.afterApply(command)
    }

    inner class SetCatalogColorCommand internal constructor(val color: String) : ViewCommand<CatalogViewHolderView>("setCatalogColor", AddToEndStrategy::class.java) {

        override fun apply(view: CatalogViewHolderView) {
            view.setCatalogColor(color)
        }

    }

    override fun setCatalogColor(color: String) {
        val command = SetCatalogColorCommand(color)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.setCatalogColor(color)

        mViewCommands.afterApply(command)
    }

}

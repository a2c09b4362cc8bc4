package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class `TastesListAdapterHolderView$$State` : MvpViewState<TastesListAdapterHolderView>(), TastesListAdapterHolderView {

    override fun setTasteName(name: String) {
        val command = SetTasteNameCommand(name)
        // Stored before delivery so a view attached later still receives the latest name.
        mViewCommands.beforeApply(command)
        // Without attached views the command is only stored for later replay
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTasteName(name)
        }
        // Passed to mViewCommands a second time after delivering to the attached views.
        mViewCommands.afterApply(command)
    }

    override fun setTasteImage(imageUrl: String) {
        val command = SetTasteImageCommand(imageUrl)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTasteImage(imageUrl)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Both commands share the AddToEndStrategy class, which decides how stored commands are kept for
     * replay.
     */
    inner class SetTasteNameCommand(val name: String) : ViewCommand<TastesListAdapterHolderView>("setTasteName", AddToEndStrategy::class.java) {

        override fun apply(view: TastesListAdapterHolderView) = view.setTasteName(name)

    }

    inner class SetTasteImageCommand(val imageUrl: String) : ViewCommand<TastesListAdapterHolderView>("setTasteImage", AddToEndStrategy::class.java) {

        override fun apply(view: TastesListAdapterHolderView) = view.setTasteImage(imageUrl)

    }
}

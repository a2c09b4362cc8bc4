package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder

import com.arellomobile.mvp.b.a.a_2
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class `TastesListAdapterHolderView$$State` : MvpViewState<TastesListAdapterHolderView>(), TastesListAdapterHolderView {

    override fun setTasteName(name: String) {
        val command = SetTasteNameCommand(name)
        // Stored before delivery so a view attached later still receives the latest name.
        a.a(command)
        // Without attached views the command is only stored for later replay
        if (b == null || b.isEmpty()) {
            return
        }
        for (view in b) {
            view.setTasteName(name)
        }
        // Passed to a second time after delivering to the attached views.
        a.b(command)
    }

    override fun setTasteImage(imageUrl: String) {
        val command = SetTasteImageCommand(imageUrl)
        a.a(command)
        if (b == null || b.isEmpty()) {
            return
        }
        for (view in b) {
            view.setTasteImage(imageUrl)
        }
        a.b(command)
    }


    /**
     * Both commands share the a_2 strategy class, which decides how stored commands are kept for
     * replay.
     */
    inner class SetTasteNameCommand(val name: String) : ViewCommand<TastesListAdapterHolderView>("setTasteName", a_2::class.java) {

        override fun a(view: TastesListAdapterHolderView) = view.setTasteName(name)

    }

    inner class SetTasteImageCommand(val imageUrl: String) : ViewCommand<TastesListAdapterHolderView>("setTasteImage", a_2::class.java) {

        override fun a(view: TastesListAdapterHolderView) = view.setTasteImage(imageUrl)

    }
}

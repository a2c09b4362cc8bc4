/*
 * Records each call on the taste details view as a command and forwards it to every attached view,
 * so Moxy can replay it to views that attach later. Each show method builds its command and passes
 * it to the command queue before delivery. It then calls the same method on each view in mViews
 * and notifies the queue after delivery. The strategy named in each command decides what stays
 * queued: the name, image and flavor commands are appended and kept, while the dialog command is
 * dropped once it has reached a view.
 */
package com.solvito.eliquidrecipes.ui.taste.details

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Flavor

class `TasteDetailsActivityView$$State` : MvpViewState<TasteDetailsActivityView>(), TasteDetailsActivityView {

    /**
     * AddToEndStrategy keeps this command, so a view that attaches later still receives the name;
     * each call queues one more command, and they are replayed in order.
     */
    inner class SetTasteNameCommand constructor(val tasteName: String) : ViewCommand<TasteDetailsActivityView>("setTasteName", AddToEndStrategy::class.java) {
        override fun apply(view: TasteDetailsActivityView) {
            view.showTasteName(this.tasteName)
        }
    }

    inner class SetTasteImageCommand constructor(val tasteImage: String) : ViewCommand<TasteDetailsActivityView>("setTasteImage", AddToEndStrategy::class.java) {
        override fun apply(view: TasteDetailsActivityView) {
            view.showTasteImage(this.tasteImage)
        }

    }

    inner class SetFlavorsCommand constructor(val flavors: List<Flavor>) : ViewCommand<TasteDetailsActivityView>("setFlavors", AddToEndStrategy::class.java) {
        override fun apply(view: TasteDetailsActivityView) {
            view.showFlavors(this.flavors)
        }

    }

    /**
     * OneExecutionStateStrategy drops this command after delivery, so a recreated view does not
     * reopen the dialog; with no view attached, it stays queued until one attaches.
     */
    inner class AddFlavorDialogCommand constructor(val tasteName: String) : ViewCommand<TasteDetailsActivityView>("showAddFlavorDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TasteDetailsActivityView) {
            view.showAddFlavorDialog(this.tasteName)
        }
    }

    override fun showTasteName(tasteName: String) {
        val command = SetTasteNameCommand(tasteName)
        mViewCommands.beforeApply(command)

        // With no attached view, afterApply is skipped and the queue keeps the command for replay.
        if(mViews != null && mViews.isNotEmpty()) {
            for(view in mViews) {
                view.showTasteName(tasteName)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showTasteImage(tasteImage: String) {
        val command = SetTasteImageCommand(tasteImage)
        mViewCommands.beforeApply(command)

        if(mViews != null && mViews.isNotEmpty()) {
            for(view in mViews) {
                view.showTasteImage(tasteImage)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showFlavors(flavors: List<Flavor>) {
        val command = SetFlavorsCommand(flavors)
        mViewCommands.beforeApply(command)

        if(mViews != null && mViews.isNotEmpty()) {
            for(view in mViews) {
                view.showFlavors(flavors)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showAddFlavorDialog(tasteName: String) {
        val command = AddFlavorDialogCommand(tasteName)
        mViewCommands.beforeApply(command)

        if(mViews != null && mViews.isNotEmpty()) {
            for(view in mViews) {
                view.showAddFlavorDialog(tasteName)
            }

            mViewCommands.afterApply(command)
        }
    }
}

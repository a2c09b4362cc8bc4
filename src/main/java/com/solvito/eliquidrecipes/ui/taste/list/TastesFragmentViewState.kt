/*
 * Wraps showTastes in a command and forwards it to every attached view, telling the command queue
 * before and after delivery.
 */
package com.solvito.eliquidrecipes.ui.taste.list

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Taste

class `TastesFragmentView$$State` : MvpViewState<TastesFragmentView>(), TastesFragmentView {

    /**
     * Delivered once and then dropped, so a recreated fragment gets no list from here; with no
     * view attached, the command waits in the queue.
     */
    inner class SetTastesCommand constructor(val tastes: List<Taste>) : ViewCommand<TastesFragmentView>("setTastes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TastesFragmentView) {
            view.showTastes(this.tastes)
        }

    }

    override fun showTastes(tasteList: List<Taste>) {
        val command = SetTastesCommand(tasteList)
        mViewCommands.beforeApply(command)

        if(mViews != null && mViews.isNotEmpty()) {
            for(view in mViews) {
                view.showTastes(tasteList)
            }

            mViewCommands.afterApply(command)
        }
    }
}

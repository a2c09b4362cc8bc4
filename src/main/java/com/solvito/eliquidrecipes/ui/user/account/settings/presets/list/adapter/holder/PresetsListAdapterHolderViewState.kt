/*
 * Sits between the row presenter and its views, turning each call into a command object. Every
 * command goes to the command queue first. If any views are attached, it is applied to each of
 * them at once and then reported back to the queue; otherwise it stays queued for views that
 * attach later.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class PresetsListAdapterHolderViewState : MvpViewState<PresetsListAdapterHolderView>(),
    PresetsListAdapterHolderView {

    override fun setPresetName(name: String) {
        val command = SetPresetNameCommand(name)
        // Queued before delivery so that a view attaching later can still receive it.
        mViewCommands.beforeApply(command)

        // With no attached views, the method returns after queuing and leaves the command to be
        // replayed.
        mViews?.let { if (it.isNotEmpty()) {
            for (view in mViews) {
                view.setPresetName(name)
            }

            mViewCommands.afterApply(command)
            return
        }}
    }

    override fun setDefault(isDefault: Boolean) {
        val command = SetDefaultCommand(isDefault)
        mViewCommands.beforeApply(command)

        mViews?.let { if (it.isNotEmpty()) {
            for (view in mViews) {
                view.setDefault(isDefault)
            }

            mViewCommands.afterApply(command)
            return
        }}
    }

    /**
     * Holds the argument so the call can be replayed on a view later; the string is the command's
     * tag.
     */
    inner class SetPresetNameCommand(val value: String): ViewCommand<PresetsListAdapterHolderView>(
            "setPresetName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: PresetsListAdapterHolderView) {
            view.setPresetName(value)
        }
    }

    inner class SetDefaultCommand(val value: Boolean): ViewCommand<PresetsListAdapterHolderView>(
            "setDefault", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: PresetsListAdapterHolderView) {
            view.setDefault(value)
        }
    }
}

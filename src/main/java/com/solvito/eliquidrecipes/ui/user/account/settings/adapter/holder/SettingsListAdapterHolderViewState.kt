/*
 * Stands between SettingsListAdapterHolderPresenter and its row views, turning each view call into
 * a command whose apply replays the same call on a view. Every override follows one order: build
 * the command, pass it to mViewCommands.beforeApply, and stop if mViews is null or empty. Otherwise it calls the method on
 * each element of mViews, then passes the command to mViewCommands.afterApply.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class SettingsListAdapterHolderViewState :
    MvpViewState<SettingsListAdapterHolderView>(), SettingsListAdapterHolderView {

    inner class SetNameCommand internal constructor(
        val nameResId: Int
    ) : ViewCommand<SettingsListAdapterHolderView>("setName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: SettingsListAdapterHolderView) {
            view.setName(nameResId)
        }
    }

    inner class SetDescriptionCommand internal constructor(
        val description: Int
    ) : ViewCommand<SettingsListAdapterHolderView>("setDescription", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: SettingsListAdapterHolderView) {
            view.setDescription(description)
        }
    }

    inner class SetCheckedCommand internal constructor(
        val checked: Boolean
    ) : ViewCommand<SettingsListAdapterHolderView>("setChecked", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: SettingsListAdapterHolderView) {
            view.setChecked(checked)
        }
    }

    override fun setName(nameResId: Int) {
        val setNameCommand = SetNameCommand(nameResId)
        mViewCommands.beforeApply(setNameCommand)

        // With mViews null or empty the method returns right after mViewCommands.beforeApply, so mViewCommands.afterApply is never reached for
        // this command.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setName(nameResId)
        }

        mViewCommands.afterApply(setNameCommand)
    }

    override fun setDescription(descriptionResId: Int) {
        val setDescriptionCommand = SetDescriptionCommand(descriptionResId)
        mViewCommands.beforeApply(setDescriptionCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDescription(descriptionResId)
        }

        mViewCommands.afterApply(setDescriptionCommand)
    }

    override fun setChecked(checked: Boolean) {
        val setCheckedCommand = SetCheckedCommand(checked)
        mViewCommands.beforeApply(setCheckedCommand)

        // Same early return as in setName; mViewCommands.afterApply runs only after every element of mViews has been called.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setChecked(checked)
        }

        mViewCommands.afterApply(setCheckedCommand)
    }
}

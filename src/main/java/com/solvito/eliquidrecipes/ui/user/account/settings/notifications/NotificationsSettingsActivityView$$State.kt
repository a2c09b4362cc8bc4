/*
 * Stands between the presenter and its views. Each setSettings call is wrapped in a command and
 * recorded through beforeApply, then passed to every attached view. The command's apply can later
 * replay the same list onto a view.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.notifications

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.NotificationsSettings

class `NotificationsSettingsActivityView$$State` : MvpViewState
<NotificationsSettingsActivityView>(), NotificationsSettingsActivityView {

    override fun setSettings(settings: MutableList<NotificationsSettings>) {
        val command = SetSettingsCommand(settings)
        mViewCommands.beforeApply(command)
        // With no view attached, the command is still recorded but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return

        for (mvpView in mViews) {
            mvpView.setSettings(settings)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSettingsCommand(val settings: MutableList<NotificationsSettings>)
        : ViewCommand
    <NotificationsSettingsActivityView>("setSettings",
            AddToEndStrategy::class.java) {
        override fun apply(mvpView: NotificationsSettingsActivityView) {
            mvpView.setSettings(settings)
        }
    }
}

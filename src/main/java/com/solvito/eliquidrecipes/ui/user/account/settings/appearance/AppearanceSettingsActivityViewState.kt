/*
 * Wraps the two AppearanceSettingsActivityView calls in commands whose apply replays the call on a
 * view. Both overrides pass the command to mViewCommands.beforeApply and return early when mViews is null or empty. Otherwise
 * they call the method on every element of mViews and then pass the command to mViewCommands.afterApply.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class AppearanceSettingsActivityViewState :
    MvpViewState<AppearanceSettingsActivityView>(), AppearanceSettingsActivityView {

    inner class SelectThemeCommand internal constructor(
        val theme: Int) : ViewCommand<AppearanceSettingsActivityView>("selectTheme", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: AppearanceSettingsActivityView) {
            view.selectTheme(theme)
        }
    }

    /**
     * Carries no data, since restart takes no arguments.
     */
    inner class RestartCommand internal constructor():
            ViewCommand<AppearanceSettingsActivityView>("restart", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: AppearanceSettingsActivityView) {
            view.restart()
        }
    }

    override fun selectTheme(theme: Int) {
        val selectThemeCommand = SelectThemeCommand(theme)
        mViewCommands.beforeApply(selectThemeCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.selectTheme(theme)
        }

        mViewCommands.afterApply(selectThemeCommand)
    }

    override fun restart() {
        val restartCommand = RestartCommand()
        mViewCommands.beforeApply(restartCommand)

        // When mViews is null or empty, restart reaches no activity here and mViewCommands.afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.restart()
        }

        mViewCommands.afterApply(restartCommand)
    }
}

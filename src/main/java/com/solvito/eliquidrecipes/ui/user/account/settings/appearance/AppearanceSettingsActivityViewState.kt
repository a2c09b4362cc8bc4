/*
 * Wraps the two AppearanceSettingsActivityView calls in commands whose apply replays the call on a
 * view. Both overrides pass the command to a.a and return early when b is null or empty. Otherwise
 * they call the method on every element of b and then pass the command to a.b.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class AppearanceSettingsActivityViewState :
    MvpViewState<AppearanceSettingsActivityView>(), AppearanceSettingsActivityView {

    inner class SelectThemeCommand internal constructor(
        val theme: Int) : ViewCommand<AppearanceSettingsActivityView>("selectTheme", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun apply(view: AppearanceSettingsActivityView) {
            view.selectTheme(theme)
        }
    }

    /**
     * Carries no data, since restart takes no arguments.
     */
    inner class RestartCommand internal constructor():
            ViewCommand<AppearanceSettingsActivityView>("restart", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun apply(view: AppearanceSettingsActivityView) {
            view.restart()
        }
    }

    override fun selectTheme(theme: Int) {
        val selectThemeCommand = SelectThemeCommand(theme)
        a.a(selectThemeCommand)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.selectTheme(theme)
        }

        a.b(selectThemeCommand)
    }

    override fun restart() {
        val restartCommand = RestartCommand()
        a.a(restartCommand)

        // When b is null or empty, restart reaches no activity here and a.b is skipped.
        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.restart()
        }

        a.b(restartCommand)
    }
}

/*
 * Contract for the appearance screen: mark a theme code and restart.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance

import com.arellomobile.mvp.MvpView

interface AppearanceSettingsActivityView : MvpView {
    fun selectTheme(theme: Int)
    fun restart()
}

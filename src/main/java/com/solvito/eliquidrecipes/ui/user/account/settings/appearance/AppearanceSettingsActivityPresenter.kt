/*
 * Keeps the theme choice in SharedPreferences under the key theme, shows it on the view and saves
 * a new one. initialize must come first, since it injects preferences.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance

import android.content.SharedPreferences
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import javax.inject.Inject

class AppearanceSettingsActivityPresenter() : MvpPresenter<AppearanceSettingsActivityView>() {

    @Inject
    lateinit var preferences: SharedPreferences

    // region PUBLIC METHODS ======================================================================

    fun initialize() {
        ELPApp.getComponent().inject(this)
        showCurrentTheme()
    }

    fun saveTheme(theme: Int) {
        // commit writes synchronously, so the value is stored before restart ends the process.
        preferences.edit().putInt("theme", theme).commit()
        viewState.restart()
    }

    // endregion ==================================================================================

    // region PRIVATE METHODS =====================================================================

    private fun showCurrentTheme() {
        // With nothing stored the theme reads as 0, which is shown as light.
        val theme = preferences.getInt("theme", 0)
        viewState.selectTheme(theme)
    }

    // endregion ==================================================================================
}

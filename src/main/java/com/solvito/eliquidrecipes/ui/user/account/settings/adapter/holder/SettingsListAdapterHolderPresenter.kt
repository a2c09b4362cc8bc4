/*
 * Reads and writes one switch setting in SharedPreferences under the setting's tag, and drives the
 * row through its view state. loadSettings must run before saveSwitchState, since it injects the
 * preferences and stores the settings that both use.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder

import android.content.SharedPreferences
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.NotificationsSettings
import javax.inject.Inject

class SettingsListAdapterHolderPresenter() : MvpPresenter<SettingsListAdapterHolderView>() {

    @Inject
    lateinit var preferences: SharedPreferences

    private lateinit var settings: NotificationsSettings

    // region PUBLIC METHODS ======================================================================

    fun loadSettings(settings: NotificationsSettings) {
        ELPApp.getComponent().inject(this)
        this.settings = settings
        viewState.setName(settings.nameResId)
        viewState.setDescription(settings.descriptionResId)
        // A tag that was never saved reads as true, so settings start switched on.
        viewState.setChecked(preferences.getBoolean(settings.tag, true))
    }

    fun saveSwitchState(isChecked: Boolean) {
        // Skips the write when the value equals the stored one, as when setChecked during
        // loadSettings echoes the saved value back; apply writes asynchronously.
        if (isChecked != preferences.getBoolean(settings.tag, true))
            preferences.edit().putBoolean(settings.tag, isChecked).apply()
    }

    // endregion ==================================================================================
}

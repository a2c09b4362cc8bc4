/*
 * Keeps four display flags for the units dialog: milliliters, grams, drops and stash check.
 * loadSettings must run first, because it does the injection and copies the flags from the session
 * user's settings. Each toggle updates both a local copy and the session settings object, then
 * saves that object to local storage straight away. submitSettings sends the four local flags to
 * the API and asks the view to dismiss without waiting for the reply.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units

import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class SelectUnitsDialogPresenter : MvpPresenter<SelectUnitsDialogView>() {

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var database: DatabaseDefinition

    @Inject
    lateinit var apiService: ApiService


    /**
     * Local mirrors of the session flags, set by loadSettings and onUnitChecked; submitSettings
     * sends these values, not the session object.
     */
    private var unitMl: Boolean = false

    private var unitG: Boolean = false

    private var unitDrops: Boolean = false

    private var checkStash: Boolean = false


    fun loadSettings() {
        ELPApp.getComponent().inject(this)

        unitMl = userSession.user.settings.isUnitMl
        unitG = userSession.user.settings.isUnitG
        unitDrops = userSession.user.settings.isUnitDrops
        checkStash = userSession.user.settings.isCheckStash
    }

    /**
     * which is the row position in the dialog's multi-choice list: 0 is ml, 1 grams, 2 drops and 3
     * stash check. Any other index changes no flag but the settings are still saved.
     */
    fun onUnitChecked(which: Int, isChecked: Boolean) {
        val settings = userSession.user.settings

        when (which) {
            0 -> {
                unitMl = isChecked
                settings.isUnitMl = isChecked
            }
            1 -> {
                unitG = isChecked
                settings.isUnitG = isChecked
            }
            2 -> {
                unitDrops = isChecked
                settings.isUnitDrops = isChecked
            }
            3 -> {
                checkStash = isChecked
                settings.isCheckStash = isChecked
            }
        }

        // Saves the whole settings object on every toggle, so local storage follows the checkboxes
        // even if Apply is never pressed.
        UserPersister(database).saveSettings(listOf(settings))
    }

    fun submitSettings() {
        // The five trailing nulls fill the remaining parameters; only the four unit flags carry
        // values.
        apiService.updateSettings(unitMl, unitG, unitDrops, checkStash, null, null, null, null, null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SettingsSaveAction.instance, SettingsErrorAction.instance)

        // Dismissal is requested right away and does not depend on the outcome of the request.
        viewState.dismiss()
    }

    /**
     * Its single shared instance is passed as the handler for the returned UserSettings; call
     * forwards to onSettingsSaved.
     */
    private class SettingsSaveAction : rx.functions.Action1<UserSettings?> {

        override fun call(settings: UserSettings?) {
            onSettingsSaved(settings!!)
        }

        fun onSettingsSaved(settings: UserSettings) {
        }


        companion object {
            val instance = SettingsSaveAction()
        }
    }

    /**
     * Its single shared instance is passed as the Throwable handler; call forwards to onSaveError.
     */
    private class SettingsErrorAction : rx.functions.Action1<Throwable> {

        override fun call(throwable: Throwable) {
            onSaveError(throwable)
        }

        fun onSaveError(t: Throwable) {
        }


        companion object {
            val instance = SettingsErrorAction()
        }
    }
}

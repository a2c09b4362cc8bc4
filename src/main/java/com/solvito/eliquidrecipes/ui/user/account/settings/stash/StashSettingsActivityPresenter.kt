/*
 * Loads the stash setting from the session user, tracks the switch state and saves it to the
 * server. start must be called first because it performs injection. The saved value then drives
 * the switch, whose change events feed setStashEnabled. saveStash sends the value and shows
 * progress; on success it replaces the locally stored user settings and the session copy, then
 * closes the screen.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class StashSettingsActivityPresenter : MvpPresenter<StashSettingsActivityView>() {

    @Inject
    internal lateinit var userSession: SessionManager

    @Inject
    internal lateinit var apiService: ApiService

    @Inject
    internal lateinit var database: DatabaseDefinition

    /**
     * Starts false and stays in step with the switch, because it is updated only from the switch's
     * change events.
     */
    private var stashEnabled: Boolean = false

    fun start() {
        ELPApp.getComponent().inject(this)

        // load initial data
        loadStashSetting()
    }

    private fun loadStashSetting() {
        // A stored true moves the unchecked switch to checked, and its listener sets stashEnabled
        // to true. A stored false changes nothing, so the field keeps false.
        if (userSession.user.settings.isCheckStash) {
            viewState.setCheckStash(true)
        } else {
            viewState.setCheckStash(false)
        }
    }

    fun setStashEnabled(isChecked: Boolean) {
        stashEnabled = isChecked
    }

    fun saveStash() {
        viewState.showProgressBar(true)
        // The request runs on the IO scheduler, and results are handled on the main thread, where
        // the view calls must happen.
        apiService.setCheckStash(stashEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { viewState.showProgressBar(false) }
                .subscribe({
                    updateStashSetting(it)
                },
                {
                    // On failure the screen closes and the stored settings stay unchanged.
                    viewState.close()
                })
    }

    private fun updateStashSetting(settings: UserSettings?) {
        // A null result leaves everything as it is and keeps the screen open.
        if (settings != null) {
            // Очищаем и сохраняем новые настройки
            SQLite.delete().from(UserSettings::class.java)
                    .execute()

            UserPersister(database).saveSettings(listOf(settings))

            // The session copy is updated too, so code reading userSession sees the new value.
            userSession.user.settings = settings
            viewState.close()
        }
    }
}

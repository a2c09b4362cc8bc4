/*
 * Holds the automatic-preset choice for the presets screen and sends it to the server on save.
 * loadSettings fills the view from the session user, and setAutoPreset changes only the local
 * value. save makes the network call; a non-null reply is stored in the database and the session
 * before the screen closes.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list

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

/**
 * Класс презентера Активити настройки пресета
 */
class PresetsSettingsActivityPresenter: MvpPresenter<PresetsSettingsActivityView>() {

    @Inject
    internal lateinit var userSession: SessionManager
    @Inject
    internal lateinit var apiService: ApiService
    @Inject
    internal lateinit var database: DatabaseDefinition

    private var autoPreset = false

    //  Запуск загрузки настроеки
    fun loadSettings() {
        // Injection happens here, so save relies on loadSettings having run first to set
        // apiService, database and userSession.
        ELPApp.component.inject(this)

        autoPreset = userSession.user.settings.isAutoPreset
        viewState.setSwitchPreset(userSession.user.settings.isAutoPreset)
        loadPresets()
    }

    //  Запуск загрузки пресетов
    private fun loadPresets() {
        viewState.setPresets(userSession.user.presets)
    }

    //  Установка нового значения автоматического пресета
    fun setAutoPreset(value: Boolean) {
        autoPreset = value
    }

    //  Сохранение настроек пресета
    fun save() {
        viewState.showProgressBar(true)
        // The call runs on the IO scheduler and delivers on the main thread. doOnTerminate hides
        // the progress on both success and error, and an error closes the screen without storing
        // anything.
        apiService.setAutoPreset(autoPreset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { viewState.showProgressBar(false) }
                .subscribe({ result: UserSettings? -> saveSettings(result)}, { viewState.close() })
    }

    //  Обработка результата сохранения настроек
    private fun saveSettings(result: UserSettings?) {
        // A null reply stores nothing and keeps the screen open.
        if (result != null) {
            // All UserSettings rows are deleted first; the reply is then saved as a one-element
            // list.
            SQLite.delete().from(UserSettings::class.java).execute()
            UserPersister(database).saveSettings(listOf(result))
            userSession.user.settings = result

            viewState.close()
        }
    }
}

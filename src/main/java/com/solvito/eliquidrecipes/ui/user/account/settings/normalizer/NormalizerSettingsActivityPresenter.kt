/*
 * Keeps the normalizer values being edited and saves them through the API. injectAndLoad must run
 * first, since the injected fields are lateinit and loadSettings reads the session. Edits change
 * only the two private fields. saveSettings sends them, and on success replaces the stored
 * UserSettings rows and the session copy before closing the view.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer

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

class NormalizerSettingsActivityPresenter : MvpPresenter<NormalizerSettingsActivityView>() {
    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var database: DatabaseDefinition

    /**
     * Pending values edited on screen; they are sent only by saveSettings.
     */
    private var preferredAmount = 0
    private var autoNormalizer = false

    fun injectAndLoad() {
        // Injection must come before loadSettings, which reads userSession.
        ELPApp.getComponent().inject(this)
        loadSettings()
    }

    protected fun loadSettings() {
        // Seeds the pending fields, so saving without edits resends the current values.
        preferredAmount = userSession.user.settings.normalizerAmount
        autoNormalizer = userSession.user.settings.isAutoNormalizer
        viewState.setPreferredAmount(userSession.user.settings.normalizerAmount)
        viewState.setSwitchNormalizer(userSession.user.settings.isAutoNormalizer)
    }

    fun setPreferredAmountFromInput(value: String) {
        // Empty input leaves the amount unchanged; "25" sets preferredAmount to 25 and shows "25"
        // with the percent string.
        if (value.isNotEmpty()) {
            preferredAmount = value.toInt()
            viewState.setPreferredAmount(value.toInt())
        }
    }

    fun showCurrentAmount() {
        viewState.showNormalizerDialog(preferredAmount)
    }

    fun saveSettings() {
        // Progress is switched on before the request starts.
        viewState.showProgressBar(true)

        apiService.updateNormalization(preferredAmount, autoNormalizer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { viewState.showProgressBar(false) }
                .subscribe({
                    // Success path: persist the returned settings, then close.
                    applySettings(it!!)
                }) {
                    // On error the screen closes without touching stored or session settings.
                    viewState.close()
                }
    }

    private fun applySettings(settings: UserSettings) {
        // Every UserSettings row is deleted first, so only the returned settings remain stored.
        SQLite.delete().from(UserSettings::class.java).execute()
        UserPersister(database).saveSettings(listOf(settings))
        // Updating the session lets later reads, such as the next loadSettings, see the
        // saved values.
        userSession.user.settings = settings
        viewState.close()
    }

    fun setAutoNormalizer(enabledAuto: Boolean) {
        // Only the pending flag changes; it is sent on save.
        autoNormalizer = enabledAuto
    }
}

/*
 * Loads the active manufacturers and the user's saved selection for the screen, then saves a new
 * selection to the server and stores the server's reply locally. start must be called first,
 * because it injects the session, API and database fields. Loading runs as an asynchronous local
 * query sorted by name. Saving shows the spinner, sends the ids as a comma-joined string, and on
 * success replaces the stored settings before closing the view.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers

import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Manufacturer_Table
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class ManufacturersSettingsActivityPresenter : MvpPresenter<ManufacturersSettingsActivityView>() {

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var database: DatabaseDefinition


    fun start() {
        ELPApp.getComponent().inject(this)

        loadManufacturers()
    }

    private fun loadManufacturers() {
        // Only active manufacturers are loaded, in ascending name order. In the result callback,
        // an empty saved selection becomes every loaded id: with nothing saved and ids 4 and 7
        // loaded, both start out checked.
        SQLite.select()
                .from(Manufacturer::class.java)
                .where(Manufacturer_Table.active.eq(true))
                .orderBy(Manufacturer_Table.name, true)
                .async()
                .queryListResultCallback { transaction, tResult ->
                    val selectedIds = userSession.user.settings.manufacturerIds.toMutableList()

                    // No saved selection means every manufacturer is selected
                    if (selectedIds.isEmpty()) {
                        for (manufacturer in tResult) {
                            selectedIds.add(manufacturer.id)
                        }
                    }

                    viewState.setManufacturers(tResult, selectedIds)
                }
                .execute()
    }

    fun saveManufacturers(selected: List<Long>) {
        // "[1, 2, 3]" -> "1,2,3"
        val selectedIds = selected.toLongArray().contentToString().replace("\\[|\\]| ".toRegex(), "")

        viewState.showProgressBar(true)

        // The request is sent as soon as the spinner is shown. The reply goes to storeSettings,
        // while a Throwable just closes the screen with nothing stored.
        apiService.setManufacturers(selectedIds)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(rx.functions.Action0 { viewState.showProgressBar(false) })
                .subscribe(rx.functions.Action1<UserSettings?> { settings -> storeSettings(settings!!) }, rx.functions.Action1<Throwable> { viewState.close() })
    }

    private fun storeSettings(settings: UserSettings) {
        // Deletes every UserSettings row before saving, so the server's copy is the only one left
        // in storage.
        SQLite.delete().from(UserSettings::class.java).execute()
        UserPersister(database).saveSettings(listOf(settings))

        // The session copy is replaced too, so later reads, such as the selection in
        // loadManufacturers, see the new ids.
        userSession.user.settings = settings

        viewState.close()
    }
}

/*
 * Backs a screen that creates or edits one mixing preset. loadPreset must run first: it injects
 * the dependencies, then fills the `preset` field from the local database or with defaults, and
 * pushes it to the view. The setters change `preset` as the user types, and several refresh the
 * suggested name. savePreset sends the preset to the API, creating it when the id is 0 and
 * updating it otherwise. storePreset then saves the server's copy locally, adjusts the
 * default-preset setting and closes the screen, while deletePreset removes it on the server and
 * rewrites the local preset table.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.PresetBase_Table
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class EditPresetActivityPresenter : MvpPresenter<EditPresetActivityView>() {

    /**
     * These fields are filled by ELPApp.component.inject in loadPreset, so they throw if read
     * before that call.
     */
    @Inject
    lateinit var connectionManager: NetworkMonitor
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var userSession: SessionManager

    /**
     * Holds the choice passed to savePreset so that storePreset, which runs later when the server
     * responds, can apply it to the settings.
     */
    private var isDefault = false

    /**
     * Set by loadPreset and replaced by the server's copy in storePreset, so every other method
     * must run after loadPreset.
     */
    lateinit var preset: PresetBase

    fun loadPreset(presetId: Long) {
        // Injection must come first because context and userSession are used below.
        ELPApp.component.inject(this)
        // An id of 0 means a new preset, the same marker savePreset and deletePreset use for a
        // preset not yet on the server.
        if (presetId == 0L) {
            createDefaultPreset()
            viewState.setTitle(context.getString(R.string.new_preset))
        } else {
            viewState.setTitle(context.getString(R.string.edit_preset))
            val localPreset = SQLite.select().from(PresetBase::class.java)
                    .where(PresetBase_Table.id.eq(presetId))
                    .querySingle()
            // An id with no local row falls back to a fresh preset and the new-preset title.
            if (localPreset == null) {
                createDefaultPreset()
                viewState.setTitle(context.getString(R.string.new_preset))
            } else {
                preset = localPreset
            }
        }

        showPreset()
    }

    private fun createDefaultPreset() {
        preset = PresetBase()
        preset.name = ""
        preset.amount = 10
        preset.pgPercent = 50
        preset.vgPercent = 50
        preset.waterPercent = 0
        preset.strengthMg = 3.0
        preset.nicotineStrengthMg = 100
        preset.nicotinePgPercent = 100
        preset.nicotineVgPercent = 0
    }

    private fun showPreset() {
        viewState.setPresetName(preset.name)
        viewState.setPresetAmount(preset.amount)
        viewState.setPgVg(preset.pgPercent, preset.vgPercent)
        viewState.setWater(preset.waterPercent)
        viewState.setDesiredStrength(preset.strengthMg)
        viewState.setNicotineStrength(preset.nicotineStrengthMg)
        viewState.setNicotinePgVg(preset.nicotinePgPercent, preset.nicotineVgPercent)
        // This local value shadows the field, which stays unchanged here. An unsaved preset (id 0)
        // is never shown as default, even when defaultPreset is also 0.
        val isDefault = preset.id != 0L &&
                userSession.user.settings.defaultPreset == preset.id
        viewState.setDefault(isDefault)
    }

    fun savePreset(isDefault: Boolean) {
        // Stored before the request starts so the success path in storePreset reads the value
        // chosen for this save.
        this.isDefault = isDefault
        if (!ensurePresetName()) {
            return
        }
        viewState.showProgressBar(true)
        if (preset.id == 0L) {
            apiService.createPreset(preset.name, preset.amount,
                    preset.pgPercent, preset.vgPercent, preset.waterPercent,
                    preset.strengthMg, preset.nicotineStrengthMg, preset.nicotinePgPercent,
                    preset.nicotineVgPercent, isDefault)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ storePreset(it!!) },
                            {
                                // On failure the screen stays open with its edits, and the error
                                // is passed to connectionManager.
                                viewState.showProgressBar(false)
                                connectionManager.handleError(it)
                            })
        } else {
            apiService.updatePreset(preset.id, preset.name, preset.amount,
                    preset.pgPercent, preset.vgPercent, preset.waterPercent,
                    preset.strengthMg, preset.nicotineStrengthMg, preset.nicotinePgPercent,
                    preset.nicotineVgPercent, isDefault)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ storePreset(it!!) },
                            {
                                viewState.showProgressBar(false)
                                connectionManager.handleError(it)
                            })
        }
    }

    // Fills in a generated name when the entered one is blank
    private fun ensurePresetName(): Boolean {
        // The trim makes a whitespace-only name count as blank.
        if (preset.name.trim().isEmpty()) {
            preset.name = buildPresetName()
        }

        return true
    }

    private fun storePreset(preset: PresetBase) {
        viewState.showProgressBar(false)

        // The server's copy is saved and kept, so a newly created preset gets its server id here.
        UserPersister(database).savePresets(listOf(preset))

        this.preset = preset

        val settings = userSession.user.settings
        userSession.user.presets = ArrayList()
        // Choosing default records this id; otherwise the default is cleared only if it pointed at
        // this preset. For example, with defaultPreset 7, saving preset 7 unchecked sets it to 0,
        // while saving preset 5 unchecked leaves 7.
        if (isDefault) {
            settings.defaultPreset = preset.id
        } else if (userSession.user.settings.defaultPreset == this.preset.id && !isDefault) {
            settings.defaultPreset = 0L
        }
        // The changed settings are written to the local database as well as kept in memory.
        UserPersister(database).saveSettings(listOf(settings))

        viewState.close()
    }

    fun deletePreset() {
        // An unsaved preset has nothing on the server, so the screen is only cancelled.
        if (preset.id == 0L) {
            viewState.cancel()
        } else {
            viewState.showProgressBar(true)
            apiService.deletePreset(preset.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { presets ->
                        SQLite.delete().from(PresetBase::class.java).execute()
                        UserPersister(database).savePresets(presets!!.filterNotNull())
                        presets
                    }
                    .subscribe(
                            {
                                // The default is cleared in memory only once the server has deleted
                                // the preset.
                                if (userSession.user.settings.defaultPreset == preset.id) {
                                    userSession.user.settings.defaultPreset = 0L
                                }
                                finishEditing()
                            },
                            {
                                viewState.showProgressBar(false)
                                connectionManager.handleError(it)
                            }
                    )
        }
    }

    private fun finishEditing() {
        viewState.showProgressBar(false)
        userSession.user.presets = ArrayList()
        viewState.close()
    }

    private fun buildPresetName(): String {
        // Built only from the base mix, for example pg 70, vg 30, strength 6.0 and amount 30 give
        // "70/30 6.0", then the mg text, then " 30", then the ml text.
        return preset.pgPercent.toString() + "/" + preset.vgPercent.toString() +
                " " + preset.strengthMg + context.getString(R.string.mg) +
                " " + preset.amount + context.getString(R.string.ml)
    }

    fun setName(name: String) {
        preset.name = name
    }

    fun setAmount(amount: String) {
        // A non-numeric or out-of-range string falls back to 0, as in setStrengthMg.
        try {
            // Empty input becomes 0 without resetting the field. Only a failed parse writes 0 back
            // to the view.
            preset.amount = if (amount.isEmpty()) 0 else amount.toInt()
        } catch (e: NumberFormatException) {
            preset.amount = 0
            viewState.setPresetAmount(0)
        }
        // Only the displayed name is replaced here; preset.name changes only through setName or
        // ensurePresetName.
        viewState.setPresetName(buildPresetName())
    }

    fun setPgVgPercent(pgPercent: Int, vgPercent: Int) {
        preset.pgPercent = pgPercent
        preset.vgPercent = vgPercent
        viewState.setPresetName(buildPresetName())
    }

    /**
     * The nicotine values are not part of the generated name, so no name refresh follows.
     */
    fun setNicotinePgVgPercent(pgPercent: Int, vgPercent: Int) {
        preset.nicotinePgPercent = pgPercent
        preset.nicotineVgPercent = vgPercent
    }

    /**
     * Water is not part of the generated name either.
     */
    fun setWaterPercent(amount: String) {
        try {
            preset.waterPercent = if (amount.isEmpty()) 0 else amount.toInt()
        } catch (e: NumberFormatException) {
            preset.waterPercent = 0
            viewState.setWater(0)
        }
    }

    fun setStrengthMg(amount: String) {
        try {
            // Decimals such as "3.5" parse here, unlike the integer-only amount and nicotine
            // fields.
            preset.strengthMg = if (amount.isEmpty()) 0.0 else amount.toDouble()
        } catch (e: NumberFormatException) {
            preset.strengthMg = 0.0
            viewState.setDesiredStrength(0.0)
        }

        viewState.setPresetName(buildPresetName())
    }

    fun setNicotineStrengthMg(amount: String) {
        try {
            // Integer parsing, so "3.5" fails and the field is reset to 0.
            preset.nicotineStrengthMg = if (amount.isEmpty()) 0 else amount.toInt()
        } catch (e: NumberFormatException) {
            preset.nicotineStrengthMg = 0
            viewState.setNicotineStrength(0)
        }
    }

    /**
     * buildPresetName ignores the current name, so on every focus loss the view's name is replaced
     * by the generated one.
     */
    fun onFocusLost(hasFocus: Boolean) {
        if (!hasFocus) {
            viewState.setPresetName(buildPresetName())
        }
    }
}

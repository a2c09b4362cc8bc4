/*
 * Reads the current user's settings and the stored theme preference and pushes a display value for
 * each summary row to the view state. loadSettings is the single entry point: it injects the
 * resources, session and preferences fields and then runs the five update methods, each of which
 * reads its values and makes one view-state call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings

import android.content.SharedPreferences
import android.content.res.Resources

import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.model.entity.PresetBase_Table
import com.solvito.eliquidrecipes.utils.SessionManager

import javax.inject.Inject

open class SettingsActivityPresenter : MvpPresenter<SettingsActivityView>() {
    @Inject
    lateinit var resources: Resources
    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var preferences: SharedPreferences

    fun loadSettings() {
        // Injection must come first because every update reads the lateinit fields; it is repeated
        // on each loadSettings call.
        ELPApp.getComponent().inject(this)

        updateUnits()
        updatePreset()
        updateCheckStash()
        updateNormalizer()
        updateTheme()
    }

    private fun updateNormalizer() {
        val normalizer = viewState
        val autoNormalizer = userSession.user.settings.isAutoNormalizer
        normalizer.setNormalizerData(autoNormalizer, userSession.user.settings.normalizerAmount)
    }

    private fun updateTheme() {
        val theme = preferences.getInt("theme", 0)
        // Any stored value other than 0 maps to the dark theme, and a missing key reads as 0, so
        // it shows as light.
        val themeName = if (theme == 0) R.string.light_theme else R.string.dark_theme
        viewState.setAppearance(themeName)
    }

    private fun updateCheckStash() {
        val checkStash = userSession.user.settings.isCheckStash
        viewState.setCheckStash(checkStash)
    }

    private fun updatePreset() {
        // Three outcomes: no presets gives no_presets; presets with a default id of 0L gives
        // not_selected; otherwise the name of the PresetBase row with that id, or not_selected
        // when no row matches.
        if (userSession.user.presets.isEmpty()) {
            val view = viewState
            val presets = resources.getString(R.string.no_presets)
            view.setPreset(presets)
        } else {
            val id = userSession.user.settings.defaultPreset

            if (id == 0L) {
                val view = viewState
                val s = resources.getString(R.string.not_selected)
                view.setPreset(s)
            } else {
                val preset = SQLite.select()
                        .from(PresetBase::class.java)
                        .where(PresetBase_Table.id.eq(id))
                        .querySingle()
                val sPreset = viewState
                val name = if (preset == null) resources.getString(R.string.not_selected) else preset.name
                sPreset.setPreset(name)
            }
        }
    }

    private fun updateUnits() {
        val unitMl = userSession.user.settings.isUnitMl
        val unitG = userSession.user.settings.isUnitG
        val unitDp = userSession.user.settings.isUnitDrops
        // Order is ml, gram, drops, matching the checks below.
        val selected = booleanArrayOf(
                unitMl,
                unitG,
                unitDp
        )
        val unitsBuilder = StringBuilder()

        if (unitMl) {
            unitsBuilder.append(resources.getString(R.string.ml))
        }

        if (unitG) {
            // A separator comes before an entry only if an earlier unit was appended; example: ml
            // off, gram and drops on gives the gram string, ", ", then the dp string.
            if (unitMl) {
                unitsBuilder.append(", ")
            }
            unitsBuilder.append(resources.getString(R.string.gram))
        }

        if (unitDp) {
            if (unitMl || unitG) {
                unitsBuilder.append(", ")
            }
            unitsBuilder.append(resources.getString(R.string.dp))
        }

        // With all three off the builder is still empty here, so not_selected becomes the whole
        // text.
        if (!unitG && !unitMl && !unitDp) {
            unitsBuilder.append(resources.getString(R.string.not_selected))
        }

        viewState.setUnits(unitsBuilder.toString(), selected)
    }
}

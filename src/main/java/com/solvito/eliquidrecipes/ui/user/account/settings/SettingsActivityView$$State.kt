package com.solvito.eliquidrecipes.ui.user.account.settings

import com.arellomobile.mvp.b.a.a_2
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Records each settings call as a command and forwards it to the attached views, so a view
 * attached later is shown the latest values.
 */
open class `SettingsActivityView$$State` : MvpViewState<SettingsActivityView>(), SettingsActivityView {
    override fun setUnits(units: String, selectedUnits: BooleanArray) {
        val command = SetUnitsCommand(units, selectedUnits)

        // Recorded even when no view is attached; the forward and a.b below run only when at least
        // one is.
        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setUnits(units, selectedUnits)
            }

            a.b(command)
        }
    }

    override fun setPreset(preset: String) {
        val command = SetPresetCommand(preset)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setPreset(preset)
            }

            a.b(command)
        }
    }

    override fun setCheckStash(checkStash: Boolean) {
        val command = SetCheckStashCommand(checkStash)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setCheckStash(checkStash)
            }

            a.b(command)
        }
    }

    override fun setNormalizerData(autoNormalizer: Boolean, normalizerAmount: Int) {
        val command = SetNormalizerDataCommand(autoNormalizer, normalizerAmount)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setNormalizerData(autoNormalizer, normalizerAmount)
            }

            a.b(command)
        }
    }

    override fun setAppearance(appearance: Int) {
        val command = SetAppearanceCommand(appearance)

        a.a(command)

        if (b != null && !b.isEmpty()) {
            for (v in b) {
                v.setAppearance(appearance)
            }

            a.b(command)
        }
    }

    inner class SetAppearanceCommand(val appearance: Int) : ViewCommand<SettingsActivityView>("setAppearance", a_2::class.java) {
        override fun a(view: SettingsActivityView) {
            view.setAppearance(appearance)
        }
    }

    inner class SetNormalizerDataCommand(val autoNormalizer: Boolean, val normalizerAmount: Int) :
            ViewCommand<SettingsActivityView>("setNormalizerData", a_2::class.java) {
        override fun a(view: SettingsActivityView) {
            view.setNormalizerData(autoNormalizer, normalizerAmount)
        }
    }

    inner class SetCheckStashCommand(val checkStash: Boolean) : ViewCommand<SettingsActivityView>("setCheckStash", a_2::class.java) {
        override fun a(view: SettingsActivityView) {
            view.setCheckStash(checkStash)
        }
    }

    inner class SetPresetCommand(val preset: String) : ViewCommand<SettingsActivityView>("setPreset", a_2::class.java) {
        override fun a(view: SettingsActivityView) {
            view.setPreset(preset)
        }
    }

    /**
     * The array reference is kept as is, so changes made to it after the call also show up when
     * the command is replayed.
     */
    inner class SetUnitsCommand(val units: String, val selectedUnits: BooleanArray) :
            ViewCommand<SettingsActivityView>("setUnits", a_2::class.java) {
        override fun a(view: SettingsActivityView) {
            view.setUnits(units, selectedUnits)
        }
    }
}

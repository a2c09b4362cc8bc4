/*
 * Stands between the settings presenter and the activity, recording each setter call as a command
 * before forwarding it to the attached views. Every command here is built with AddToEndStrategy,
 * so each call stays in the queue and the whole sequence is replayed, in call order, to a view
 * that attaches later.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class `SettingsActivityView$$State` : MvpViewState<SettingsActivityView>(), SettingsActivityView {
    override fun setUnits(units: String, selectedUnits: BooleanArray) {
        // SetUnitsCommand keeps a reference to selectedUnits rather than a copy, so the array
        // replayed is the same object the presenter passed.
        val command = SetUnitsCommand(units, selectedUnits)

        // Recorded even when no view is attached; the forward and mViewCommands.afterApply below run only when at least
        // one is.
        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setUnits(units, selectedUnits)
            }

            // afterApply leaves AddToEndStrategy commands in place, so setUnits is still replayed
            // after it has reached the current views.
            mViewCommands.afterApply(command)
        }
    }

    override fun setPreset(preset: String) {
        val command = SetPresetCommand(preset)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setPreset(preset)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setCheckStash(checkStash: Boolean) {
        val command = SetCheckStashCommand(checkStash)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setCheckStash(checkStash)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setNormalizerData(autoNormalizer: Boolean, normalizerAmount: Int) {
        // Both normalizer values travel in one command, so a replay never applies the amount
        // without its matching auto flag.
        val command = SetNormalizerDataCommand(autoNormalizer, normalizerAmount)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setNormalizerData(autoNormalizer, normalizerAmount)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setAppearance(appearance: Int) {
        // appearance is kept as the plain Int the presenter passed; the view decides how to show
        // it.
        val command = SetAppearanceCommand(appearance)

        mViewCommands.beforeApply(command)

        if (mViews != null && !mViews.isEmpty()) {
            for (v in mViews) {
                v.setAppearance(appearance)
            }

            mViewCommands.afterApply(command)
        }
    }

    inner class SetAppearanceCommand(val appearance: Int) : ViewCommand<SettingsActivityView>("setAppearance", AddToEndStrategy::class.java) {
        override fun apply(view: SettingsActivityView) {
            view.setAppearance(appearance)
        }
    }

    inner class SetNormalizerDataCommand(val autoNormalizer: Boolean, val normalizerAmount: Int) :
            ViewCommand<SettingsActivityView>("setNormalizerData", AddToEndStrategy::class.java) {
        /**
         * Replay passes the stored values to the given view in the same argument order as the
         * original call.
         */
        override fun apply(view: SettingsActivityView) {
            view.setNormalizerData(autoNormalizer, normalizerAmount)
        }
    }

    inner class SetCheckStashCommand(val checkStash: Boolean) : ViewCommand<SettingsActivityView>("setCheckStash", AddToEndStrategy::class.java) {
        override fun apply(view: SettingsActivityView) {
            view.setCheckStash(checkStash)
        }
    }

    /**
     * preset is display text already chosen by the presenter, so replay shows that same text even
     * if the stored presets change afterwards.
     */
    inner class SetPresetCommand(val preset: String) : ViewCommand<SettingsActivityView>("setPreset", AddToEndStrategy::class.java) {
        override fun apply(view: SettingsActivityView) {
            view.setPreset(preset)
        }
    }

    inner class SetUnitsCommand(val units: String, val selectedUnits: BooleanArray) :
            ViewCommand<SettingsActivityView>("setUnits", AddToEndStrategy::class.java) {
        override fun apply(view: SettingsActivityView) {
            view.setUnits(units, selectedUnits)
        }
    }
}

/*
 * Relays each presenter call for the presets screen to the attached activities through command
 * objects. Each method passes its command to mViewCommands.beforeApply, calls every view in
 * mViews, then calls afterApply. The command classes keep the argument so that apply can repeat
 * the same call on a view.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.PresetBase

/**
 * Класс, сохраняющий состояние Активити настроек пресетов пользователя
 */
class `PresetsSettingsActivityView$$State`: MvpViewState<PresetsSettingsActivityView>(), PresetsSettingsActivityView {

    /**
     * The command holds the list object it was given, so a later apply hands over that same
     * reference.
     */
    override fun setPresets(value: List<PresetBase>) {
        val command = SetPresetsCommand(value)
        mViewCommands.beforeApply(command)

        // With no attached view the method returns early, skipping both the loop and afterApply.
        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setPresets(value)

        mViewCommands.afterApply(command)
    }

    override fun showProgressBar(value: Boolean) {
        val command = ShowProgressBarCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.showProgressBar(value)

        mViewCommands.afterApply(command)
    }

    override fun setSwitchPreset(value: Boolean) {
        val command = SetSwitchPresetCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setSwitchPreset(value)

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.close()

        mViewCommands.afterApply(command)
    }

    /**
     * Each command class repeats one view call with its stored argument; the first constructor
     * argument is the name string for ViewCommand.
     */
    inner class SetPresetsCommand(val value: List<PresetBase>): ViewCommand<PresetsSettingsActivityView>("setPresets", AddToEndStrategy::class.java) {
        override fun apply(view: PresetsSettingsActivityView) { view.setPresets(value) }
    }
    inner class SetSwitchPresetCommand(val value: Boolean): ViewCommand<PresetsSettingsActivityView>("setSwitchPreset", AddToEndStrategy::class.java) {
        override fun apply(view: PresetsSettingsActivityView) { view.setSwitchPreset(value) }
    }
    inner class ShowProgressBarCommand(val value: Boolean): ViewCommand<PresetsSettingsActivityView>("showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(view: PresetsSettingsActivityView) { view.showProgressBar(value) }
    }
    /**
     * Carries no data, so applying it only calls close.
     */
    inner class CloseCommand: ViewCommand<PresetsSettingsActivityView>("close", AddToEndStrategy::class.java) {
        override fun apply(view: PresetsSettingsActivityView) { view.close() }
    }
}

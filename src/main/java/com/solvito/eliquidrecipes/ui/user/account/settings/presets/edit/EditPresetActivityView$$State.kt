/*
 * Stands between a presenter and any number of attached editing screens, turning each view call
 * into a command object. Every method builds its command, gives it to mViewCommands.beforeApply,
 * forwards the call to every view in mViews, then reports it with afterApply. The commands handed
 * to mViewCommands let a screen that attaches later, or is recreated, be brought back to the state
 * the presenter last set through each command's apply. The inner command classes carry the call's
 * arguments and a name string, and repeat the same view call.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Класс, сохраняющий состояние Активити реактирования пресета
 */
class `EditPresetActivityView$$State`: MvpViewState<EditPresetActivityView>(), EditPresetActivityView {

    /**
     * Shows the pattern every method here follows. The command is built and passed to beforeApply
     * before any view is touched, so the command queue sees it even when no view is attached at
     * the moment of the call.
     */
    override fun setPresetName(value: String) {
        val command = SetPresetNameCommand(value)
        mViewCommands.beforeApply(command)

        // With no attached views (a null or empty list) the method returns here. Neither the loop
        // nor afterApply runs, and the command exists only in what beforeApply did with it.
        if (mViews.isNullOrEmpty()) return
        // Each attached view receives the same value, so two views attached at once show the same
        // name.
        for (viewCommand in mViews) viewCommand.setPresetName(value)

        // afterApply runs only after every attached view has handled the call.
        mViewCommands.afterApply(command)
    }

    override fun setPresetAmount(value: Int) {
        val command = SetPresetAmountCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setPresetAmount(value)

        mViewCommands.afterApply(command)
    }

    override fun setWater(value: Int) {
        val command = SetWaterCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setWater(value)

        mViewCommands.afterApply(command)
    }

    override fun setDesiredStrength(value: Double) {
        val command = SetDesiredStrengthCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setDesiredStrength(value)

        mViewCommands.afterApply(command)
    }

    override fun setNicotineStrength(value: Int) {
        val command = SetNicotineStrengthCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setNicotineStrength(value)

        mViewCommands.afterApply(command)
    }

    /**
     * pg and vg travel together in one command, so both parts of the ratio are replayed as a pair
     * and never one without the other.
     */
    override fun setNicotinePgVg(pg: Int, vg: Int) {
        val command = SetNicotinePgVgCommand(pg, vg)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setNicotinePgVg(pg, vg)

        mViewCommands.afterApply(command)
    }

    override fun setPgVg(pg: Int, vg: Int) {
        val command = SetPgVgCommand(pg, vg)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setPgVg(pg, vg)

        mViewCommands.afterApply(command)
    }

    /**
     * close takes no argument, so its command carries only the name string; cancel below is built
     * the same way.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.close()

        mViewCommands.afterApply(command)
    }

    override fun cancel() {
        val command = CancelCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.cancel()

        mViewCommands.afterApply(command)
    }

    override fun setDefault(value: Boolean) {
        val command = SetDefaultCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setDefault(value)

        mViewCommands.afterApply(command)
    }

    override fun setTitle(value: String) {
        val command = SetTitleCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.setTitle(value)

        mViewCommands.afterApply(command)
    }

    /**
     * Like the other methods, a progress change reaches views only while they are attached; a view
     * that attaches later gets it through the command's apply.
     */
    override fun showProgressBar(value: Boolean) {
        val command = ShowProgressBarCommand(value)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (viewCommand in mViews) viewCommand.showProgressBar(value)

        mViewCommands.afterApply(command)
    }

    /**
     * Each command class keeps the arguments of one call and repeats that call on a given view in
     * apply; the first constructor argument is the name string passed to ViewCommand.
     */
    inner class SetPresetNameCommand(val value: String): ViewCommand<EditPresetActivityView>("setPresetName", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setPresetName(value) }
    }
    inner class SetPresetAmountCommand(val value: Int): ViewCommand<EditPresetActivityView>("setPresetAmount", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setPresetAmount(value) }
    }
    inner class SetWaterCommand(val value: Int): ViewCommand<EditPresetActivityView>("setWater", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setWater(value) }
    }
    inner class SetDesiredStrengthCommand(val value: Double): ViewCommand<EditPresetActivityView>("setDesiredSterngth", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setDesiredStrength(value) }
    }
    inner class SetNicotineStrengthCommand(val value: Int): ViewCommand<EditPresetActivityView>("setNicotineStrength", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setNicotineStrength(value) }
    }
    /**
     * Stores both ratio parts as separate fields and passes them back in the same pg, vg order.
     */
    inner class SetNicotinePgVgCommand(val pg: Int, val vg: Int): ViewCommand<EditPresetActivityView>("setNicotinePgVg", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setNicotinePgVg(pg, vg) }
    }
    inner class SetPgVgCommand(val pg: Int, val vg: Int): ViewCommand<EditPresetActivityView>("setPgVg", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setPgVg(pg, vg) }
    }
    /**
     * Has no fields, so every instance replays the same close call.
     */
    inner class CloseCommand: ViewCommand<EditPresetActivityView>("close", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.close() }
    }
    inner class CancelCommand: ViewCommand<EditPresetActivityView>("cancel", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.cancel() }
    }
    inner class SetDefaultCommand(val value: Boolean): ViewCommand<EditPresetActivityView>("setDefault", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setDefault(value) }
    }
    inner class SetTitleCommand(val value: String): ViewCommand<EditPresetActivityView>("setTitle", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.setTitle(value) }
    }
    inner class ShowProgressBarCommand(val value: Boolean): ViewCommand<EditPresetActivityView>("showProgressBar", AddToEndStrategy::class.java) {
        override fun apply(view: EditPresetActivityView) { view.showProgressBar(value) }
    }
}

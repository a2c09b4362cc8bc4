/*
 * Keeps a replayable record of every call a presenter makes on a UnitsSettingsActivityView and
 * forwards each call to the views attached right now. Each interface method wraps its arguments in
 * an inner command object and hands it to the shared mViewCommands queue through beforeApply. It
 * then calls the same method on every attached view and, only if at least one view was there,
 * calls afterApply. Moxy replays that queue through each command's apply onto a view that attaches
 * later, and the strategy class given to each command decides whether the command stays queued.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.units

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Implements the view interface itself, so the presenter's viewState can be typed as the view and
 * every call lands in one of the overrides below.
 */
class `UnitsSettingsActivityView$$State` : MvpViewState<UnitsSettingsActivityView>(), UnitsSettingsActivityView {
    override fun setDropsPerMl(dropsPerMl: Int) {
        // The value is captured in the command now so the same argument can be replayed later,
        // even if no view is attached at this moment.
        val command = SetDropsPerMlCommand(dropsPerMl)
        // beforeApply runs first and unconditionally: with AddToEndStrategy it appends the command
        // to the queue, so a call made while no view is attached is not lost but delivered when
        // one attaches.
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        // With no attached views the loop and afterApply are skipped, leaving the command only in
        // the queue.
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setDropsPerMl(dropsPerMl)
            }

            // For AddToEndStrategy afterApply leaves the queue unchanged, so each setDropsPerMl
            // call stays recorded; calls with 20, 25 and 30 replay in that order and the view ends
            // on 30.
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showAmountDialog(amount: Number, decimal: Boolean, minValue: Int, maxValue: Int) {
        // Unlike the setters, this command uses OneExecutionStateStrategy, so it is kept only
        // until a view has received it.
        val command = ShowAmountDialogCommand(amount, decimal, minValue, maxValue)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showAmountDialog(amount, decimal, minValue, maxValue)
            }

            // Here afterApply removes the command from the queue again, so once an attached view
            // has shown the dialog it is not replayed; if no view was attached it stays queued
            // until the next attach delivers it.
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * setMl, setG and setDrops each queue their own commands, so a replay sends every recorded
     * flag change in order, not only the latest one.
     */
    override fun setMl(ml: Boolean) {
        val command = SetMlCommand(ml)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setMl(ml)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun setG(g: Boolean) {
        val command = SetGCommand(g)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setG(g)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun setDrops(drops: Boolean) {
        val command = SetDropsCommand(drops)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setDrops(drops)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * close takes no arguments but is still queued with AddToEndStrategy, so it is recorded and
     * replayed like the setters.
     */
    override fun close() {
        val command = CloseCommand()
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.close()
            }

            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Both true and false calls are queued, so a replay shows and hides the progress bar in the
     * order the presenter asked.
     */
    override fun showProgressBar(progressBarVisible: Boolean) {
        val command = ShowProgressBarCommand(progressBarVisible)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showProgressBar(progressBarVisible)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * The per-ml setters forward their Double values unchanged; nothing here checks their range or
     * rounds them.
     */
    override fun setNicotinePerMl(nicotinePerMl: Double) {
        val command = SetNicotinePerMlCommand(nicotinePerMl)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setNicotinePerMl(nicotinePerMl)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun setPgPerMl(pgPerMl: Double) {
        val command = SetPgPerMlCommand(pgPerMl)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setPgPerMl(pgPerMl)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun setVgPerMl(vgPerMl: Double) {
        val command = SetVgPerMlCommand(vgPerMl)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setVgPerMl(vgPerMl)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun setWaterPerMl(waterPerMl: Double) {
        val command = SetWaterPerMlCommand(waterPerMl)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setWaterPerMl(waterPerMl)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    override fun setFlavorPerMl(flavorPerMl: Double) {
        val command = SetFlavorPerMlCommand(flavorPerMl)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            val iterator = views.iterator()

            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setFlavorPerMl(flavorPerMl)
            }

            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command stores its arguments as vals, and its apply repeats the original call on
     * whichever view the queue is replayed to; the tag string names the command inside the queue.
     */
    inner class SetFlavorPerMlCommand(val flavorPerMl: Double) : ViewCommand<UnitsSettingsActivityView>("setFlavorPerMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setFlavorPerMl(flavorPerMl)
        }
    }

    inner class SetWaterPerMlCommand(val waterPerMl: Double) : ViewCommand<UnitsSettingsActivityView>("setWaterPerMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setWaterPerMl(waterPerMl)
        }
    }

    inner class SetVgPerMlCommand(val vgPerMl: Double) : ViewCommand<UnitsSettingsActivityView>("setVgPerMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setVgPerMl(vgPerMl)
        }
    }

    inner class SetPgPerMlCommand(val pgPerMl: Double) : ViewCommand<UnitsSettingsActivityView>("setPgPerMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setPgPerMl(pgPerMl)
        }
    }

    inner class SetNicotinePerMlCommand(val nicotinePerMl: Double) : ViewCommand<UnitsSettingsActivityView>("setNicotinePerMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setNicotinePerMl(nicotinePerMl)
        }
    }

    inner class ShowProgressBarCommand(val progressBarVisible: Boolean) : ViewCommand<UnitsSettingsActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.showProgressBar(progressBarVisible)
        }
    }

    /**
     * CloseCommand holds no state, yet each close call still adds a separate entry to the queue.
     */
    inner class CloseCommand : ViewCommand<UnitsSettingsActivityView>("close", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.close()
        }
    }

    inner class SetDropsCommand(val drops: Boolean) : ViewCommand<UnitsSettingsActivityView>("setDrops", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setDrops(drops)
        }
    }

    inner class SetGCommand(val g: Boolean) : ViewCommand<UnitsSettingsActivityView>("setG", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setG(g)
        }
    }

    inner class SetMlCommand(val ml: Boolean) : ViewCommand<UnitsSettingsActivityView>("setMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setMl(ml)
        }
    }

    /**
     * The only command here built with OneExecutionStateStrategy; amount is typed Number, so it
     * accepts both Int and Double values, with decimal passed alongside.
     */
    inner class ShowAmountDialogCommand(val amount: Number, val decimal: Boolean, val minValue: Int, val maxValue: Int) : ViewCommand<UnitsSettingsActivityView>("showAmountDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.showAmountDialog(amount, decimal, minValue, maxValue)
        }
    }

    /**
     * dropsPerMl is the only Int among the per-ml values; the other per-ml commands carry Double.
     */
    inner class SetDropsPerMlCommand(val dropsPerMl: Int) : ViewCommand<UnitsSettingsActivityView>("setDropsPerMl", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: UnitsSettingsActivityView) {
            view.setDropsPerMl(dropsPerMl)
        }
    }
}

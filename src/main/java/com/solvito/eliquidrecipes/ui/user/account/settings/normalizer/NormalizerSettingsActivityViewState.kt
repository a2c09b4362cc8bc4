/*
 * Sits between the presenter and the activity. Each view method wraps its call and arguments in a
 * command object and registers it with mViewCommands. It then forwards the call to every attached
 * view. Commands keep their arguments, so apply can replay the same call on a given view. All
 * commands but the dialog name the same strategy class; the dialog is delivered once.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class `NormalizerSettingsActivityView$$State` : MvpViewState<NormalizerSettingsActivityView>(), NormalizerSettingsActivityView {

    /**
     * Keeps the amount so apply can repeat the call on any view.
     */
    inner class SetPreferredAmountCommand(val value: Int) : ViewCommand<NormalizerSettingsActivityView>("setPreferredAmount", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: NormalizerSettingsActivityView) {
            mvpView.setPreferredAmount(value)
        }
    }

    override fun setPreferredAmount(amount: Int) {
        val command = SetPreferredAmountCommand(amount)
        // Registered before the views check, so the command reaches mViewCommands even when no
        // view is attached.
        mViewCommands.beforeApply(command)

        // With null or empty views the method returns here and afterApply is skipped.
        val views = mViews ?: return
        if (views.isEmpty()) {
            return
        }

        views.forEach {
            it.setPreferredAmount(amount)
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    inner class ShowNormalizerDialogCommand(val value: Int) : ViewCommand<NormalizerSettingsActivityView>("showNormalizerDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: NormalizerSettingsActivityView) {
            mvpView.showNormalizerDialog(value)
        }
    }

    /**
     * Same register, forward and afterApply sequence as setPreferredAmount, carrying the dialog's
     * starting amount.
     */
    override fun showNormalizerDialog(preferredAmount: Int) {
        val command = ShowNormalizerDialogCommand(preferredAmount)
        mViewCommands.beforeApply(command)

        val views = mViews ?: return
        if (views.isEmpty()) {
            return
        }

        views.forEach {
            it.showNormalizerDialog(preferredAmount)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetSwitchNormalizerCommand(val value: Boolean) : ViewCommand<NormalizerSettingsActivityView>("setSwitchNormalizer", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: NormalizerSettingsActivityView) {
            mvpView.setSwitchNormalizer(value)
        }
    }

    /**
     * Same sequence, carrying the switch state.
     */
    override fun setSwitchNormalizer(checked: Boolean) {
        val command = SetSwitchNormalizerCommand(checked)
        mViewCommands.beforeApply(command)

        val views = mViews ?: return
        if (views.isEmpty()) {
            return
        }

        views.forEach {
            it.setSwitchNormalizer(checked)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments; apply just calls close.
     */
    inner class CloseCommand : ViewCommand<NormalizerSettingsActivityView>("close", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: NormalizerSettingsActivityView) {
            mvpView.close()
        }
    }

    /**
     * Same sequence; each attached view receives close.
     */
    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        val views = mViews ?: return
        if (views.isEmpty()) {
            return
        }

        views.forEach {
            it.close()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowProgressBarCommand(val value: Boolean) : ViewCommand<NormalizerSettingsActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: NormalizerSettingsActivityView) {
            mvpView.showProgressBar(value)
        }
    }

    /**
     * Same sequence, carrying the visibility flag passed to each attached view.
     */
    override fun showProgressBar(visible: Boolean) {
        val command = ShowProgressBarCommand(visible)
        mViewCommands.beforeApply(command)

        val views = mViews ?: return
        if (views.isEmpty()) {
            return
        }

        views.forEach {
            it.showProgressBar(visible)
        }

        mViewCommands.afterApply(command)
    }
}

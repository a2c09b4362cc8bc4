/*
 * Records each call made on the splash view as a command object and forwards it to every attached
 * view. Each method builds its command, hands it to the shared mViewCommands queue through
 * beforeApply, calls the same method on each view in mViews, then calls afterApply. The inner
 * command classes keep the call's arguments so apply can repeat the call on a view later. Every
 * command here is built with AddToEndStrategy except RetryCommand, which uses
 * OneExecutionStateStrategy.
 */
package com.solvito.eliquidrecipes.ui.splash

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

// Запоминает команды для вьюхи и передаёт их всем привязанным вьюхам
internal class `SplashActivityView$$State` : MvpViewState<SplashActivityView>(), SplashActivityView {

    /**
     * beforeApply runs before any view is touched, so the command reaches the queue even when no
     * view is attached.
     */
    override fun updateStep(stepNameId: Int) {
        val command = UpdateStepCommand(stepNameId)
        mViewCommands.beforeApply(command)
        // With no view attached, the loop and afterApply are skipped. The command already given to
        // beforeApply is what a view attached later can receive.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.updateStep(stepNameId)

        // afterApply is reached only once every attached view has run the call.
        mViewCommands.afterApply(command)
    }

    override fun onDataSynced(count: Int, isNewTitles: Boolean, isFullSync: Boolean) {
        val command = DataSyncedCommand(count, isNewTitles, isFullSync)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.onDataSynced(count, isNewTitles, isFullSync)

        mViewCommands.afterApply(command)
    }

    override fun onDatabaseError() {
        val command = DatabaseErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.onDatabaseError()

        mViewCommands.afterApply(command)
    }

    override fun onNetworkConnected() {
        val command = NetworkConnectedCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.onNetworkConnected()

        mViewCommands.afterApply(command)
    }

    override fun showConnectionError(showRetryButton: Boolean, showWirelessSettingsButton: Boolean) {
        val command = ConnectionErrorCommand(showRetryButton, showWirelessSettingsButton)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.showConnectionError(showRetryButton, showWirelessSettingsButton)

        mViewCommands.afterApply(command)
    }

    /**
     * onNetworkError and retry come from NetworkListener and are queued the same way as the
     * splash-specific calls.
     */
    override fun onNetworkError(hasError: Boolean) {
        val command = NetworkErrorCommand(hasError)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.onNetworkError(hasError)

        mViewCommands.afterApply(command)
    }

    /**
     * retry differs from the other methods only in its command's strategy; see RetryCommand.
     */
    override fun retry() {
        val command = RetryCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.retry()

        mViewCommands.afterApply(command)
    }

    /**
     * Each command is built with its method name and AddToEndStrategy as its strategy. The strategy class
     * decides how the command sits in the queue relative to earlier ones.
     */
    inner class UpdateStepCommand(val step: Int) : ViewCommand<SplashActivityView>("updateStep", AddToEndStrategy::class.java) {
        /**
         * apply repeats the call with the stored step, so a view that receives the command later
         * gets the same argument as the views called directly.
         */
        override fun apply(view: SplashActivityView) { view.updateStep(step) }
    }

    inner class DataSyncedCommand(val count: Int, val isNewTitles: Boolean, val isFullSync: Boolean) : ViewCommand<SplashActivityView>("onDataSynced", AddToEndStrategy::class.java) {
        override fun apply(view: SplashActivityView) { view.onDataSynced(count, isNewTitles, isFullSync) }
    }

    inner class NetworkConnectedCommand : ViewCommand<SplashActivityView>("onNetworkConnected", AddToEndStrategy::class.java) {
        override fun apply(view: SplashActivityView) { view.onNetworkConnected() }
    }

    inner class ConnectionErrorCommand(val showRetryButton: Boolean, val showWirelessSettingsButton: Boolean) : ViewCommand<SplashActivityView>("showConnectionError", AddToEndStrategy::class.java) {
        override fun apply(view: SplashActivityView) { view.showConnectionError(showRetryButton, showWirelessSettingsButton) }
    }

    inner class DatabaseErrorCommand : ViewCommand<SplashActivityView>("onDatabaseError", AddToEndStrategy::class.java) {
        override fun apply(view: SplashActivityView) { view.onDatabaseError() }
    }

    inner class NetworkErrorCommand(val hasError: Boolean) : ViewCommand<SplashActivityView>("onNetworkError", AddToEndStrategy::class.java) {
        override fun apply(view: SplashActivityView) { view.onNetworkError(hasError) }
    }

    /**
     * RetryCommand is the one command in this class built with OneExecutionStateStrategy instead
     * of AddToEndStrategy, so the queue handles it differently from the rest.
     */
    inner class RetryCommand : ViewCommand<SplashActivityView>("retry", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashActivityView) { view.retry() }
    }
}

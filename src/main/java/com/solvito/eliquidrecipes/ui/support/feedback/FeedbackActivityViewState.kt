/*
 * Sits between the feedback presenter and its views, turning each FeedbackActivityView call into a
 * Command. Each Command runs on every attached view and is kept in the command queue according to
 * its strategy. setName through onNetworkConnected use the default AddToEndStrategy, so every call
 * is appended and later replayed in the same order.
 */
package com.solvito.eliquidrecipes.ui.support.feedback

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * View state of the feedback screen: each command but retry is kept, so a view attached later is
 * replayed the same calls; retry is delivered once.
 */
class `FeedbackActivityView$$State` : MvpViewState<FeedbackActivityView>(), FeedbackActivityView {

    override fun setName(name: String) = apply(Command("setName") { it.setName(name) })

    override fun setEmail(email: String) = apply(Command("setEmail") { it.setEmail(email) })

    override fun showMessage(messageId: Int) = apply(Command("showMessage") { it.showMessage(messageId) })

    override fun setMessage(message: String) = apply(Command("setMessage") { it.setMessage(message) })

    override fun setEnabledSendButton(enabled: Boolean) = apply(Command("setEnabledSendButton") { it.setEnabledSendButton(enabled) })

    override fun showProgressBar(show: Boolean) = apply(Command("showProgressBar") { it.showProgressBar(show) })

    override fun setInternetStatus(online: Boolean) = apply(Command("setInternetStatus") { it.setInternetStatus(online) })

    override fun onNetworkError(retryEnabled: Boolean) = apply(Command("onNetworkError") { it.onNetworkError(retryEnabled) })

    override fun onNetworkConnected() = apply(Command("onNetworkConnected") { it.onNetworkConnected() })

    override fun retry() = apply(Command("retry", OneExecutionStateStrategy::class.java) { it.retry() })

    private fun apply(command: Command) {
        // Queues the command before the views are checked, so a call made while no view is
        // attached is still replayed once one attaches.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            // Returning here skips afterApply, so the command stays queued; for retry, this is
            // what lets it wait for a view.
            return

        for (view in mViews) {
            command.apply(view)
        }

        // Runs only after at least one view has received the command, which lets the strategy drop
        // one-shot commands such as retry.
        mViewCommands.afterApply(command)
    }

    /**
     * The tag names the command in the queue, and the lambda carries the actual view call with its
     * captured arguments.
     */
    inner class Command(tag: String, strategy: Class<out StateStrategy> = AddToEndStrategy::class.java, private val call: (FeedbackActivityView) -> Unit) : ViewCommand<FeedbackActivityView>(tag, strategy) {
        override fun apply(view: FeedbackActivityView) = call(view)
    }
}

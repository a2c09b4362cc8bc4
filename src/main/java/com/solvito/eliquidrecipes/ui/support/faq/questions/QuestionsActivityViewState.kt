/*
 * Acts as QuestionsActivityView inside the presenter. Each method wraps its arguments in a command
 * and lets the command queue see it through beforeApply. It then forwards the call to every
 * attached view and finally calls afterApply. When no view is attached, the method returns right
 * after beforeApply, so the command waits in the queue and is replayed once a view attaches. The
 * inner classes carry the arguments and pick the strategy that decides which commands the queue
 * keeps.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.solvito.eliquidrecipes.model.entity.Question

// Records each view call as a command and forwards it to the attached views
class QuestionsActivityViewState : MvpViewState<QuestionsActivityView>(), QuestionsActivityView {

    /**
     * For example, if a load finishes while no activity is attached, showProgressBar(true),
     * showProgressBar(false) and setQuestions all stay queued. A new activity then replays them in
     * that order, ending with the spinner off and the list set.
     */
    override fun setQuestions(questions: List<Question>) {
        val setQuestionsCommand = SetQuestionsCommand(questions)
        mViewCommands.beforeApply(setQuestionsCommand)

        // With no view attached, afterApply is skipped and delivery is left to the replay when a
        // view attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (questionsView in mViews) {
            questionsView.setQuestions(questions)
        }

        // afterApply runs only after delivery, so the strategy can drop commands that must not be
        // replayed.
        mViewCommands.afterApply(setQuestionsCommand)
    }

    override fun showProgressBar(visible: Boolean) {
        val showProgressBarCommand = ShowProgressBarCommand(visible)
        mViewCommands.beforeApply(showProgressBarCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (questionsView in mViews) {
            questionsView.showProgressBar(visible)
        }

        mViewCommands.afterApply(showProgressBarCommand)
    }

    override fun setTitle(title: String) {
        val setTitleCommand = SetTitleCommand(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (questionsView in mViews) {
            questionsView.setTitle(title)
        }

        mViewCommands.afterApply(setTitleCommand)
    }

    /**
     * The NetworkListener callbacks go through the same queue as the screen's own calls.
     */
    override fun onNetworkError(isError: Boolean) {
        val networkErrorCommand = OnNetworkErrorCommand(isError)
        mViewCommands.beforeApply(networkErrorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (questionsView in mViews) {
            questionsView.onNetworkError(isError)
        }

        mViewCommands.afterApply(networkErrorCommand)
    }

    override fun retry() {
        val retryCommand = RetryCommand()
        mViewCommands.beforeApply(retryCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (questionsView in mViews) {
            questionsView.retry()
        }

        mViewCommands.afterApply(retryCommand)
    }

    override fun onNetworkConnected() {
        val networkConnectedCommand = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(networkConnectedCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (questionsView in mViews) {
            questionsView.onNetworkConnected()
        }

        mViewCommands.afterApply(networkConnectedCommand)

    }

    /**
     * Every command except retry uses AddToEndStrategy: each call is appended, so a reattached view
     * replays the calls still queued in order; retry is delivered once.
     */
    inner class SetTitleCommand(val title: String)
        : ViewCommand<QuestionsActivityView>("setTitle", AddToEndStrategy::class.java) {

        override fun apply(view: QuestionsActivityView) {
            view.setTitle(title)
        }
    }

    inner class ShowProgressBarCommand(val visible: Boolean)
        : ViewCommand<QuestionsActivityView>("showProgressBar", AddToEndStrategy::class.java) {

        override fun apply(view: QuestionsActivityView) {
            view.showProgressBar(visible)
        }
    }

    /**
     * The command keeps the list it was given, so a replay shows that same list.
     */
    inner class SetQuestionsCommand(val questions: List<Question>)
        : ViewCommand<QuestionsActivityView>("setQuestions", AddToEndStrategy::class.java) {

        override fun apply(view: QuestionsActivityView) {
            view.setQuestions(questions)
        }
    }

    inner class OnNetworkErrorCommand(val isError: Boolean)
        : ViewCommand<QuestionsActivityView>("onNetworkError", AddToEndStrategy::class.java) {

        override fun apply(view: QuestionsActivityView) {
            view.onNetworkError(isError)
        }
    }

    inner class RetryCommand
        : ViewCommand<QuestionsActivityView>("retry", OneExecutionStateStrategy::class.java) {

        override fun apply(view: QuestionsActivityView) {
            view.retry()
        }
    }

    inner class OnNetworkConnectedCommand
        : ViewCommand<QuestionsActivityView>("onNetworkConnected", AddToEndStrategy::class.java) {

        override fun apply(view: QuestionsActivityView) {
            view.onNetworkConnected()
        }
    }
}

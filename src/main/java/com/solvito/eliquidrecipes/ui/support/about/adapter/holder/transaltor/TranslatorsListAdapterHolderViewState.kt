/*
 * Turns each call the translator item presenter makes on its view into a command. The command goes
 * to every attached holder and stays queued, so a holder that attaches later gets the same calls
 * replayed. Each method wraps its argument in a command and lets the command's strategy act on the
 * queue in beforeApply. It then forwards the call and runs afterApply only when at least one view
 * is attached.
 */
package com.solvito.eliquidrecipes.ui.support.about.adapter.holder.transaltor

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

class TranslatorsListAdapterHolderViewState: MvpViewState<TranslatorsListAdapterHolderView>(), TranslatorsListAdapterHolderView {

    override fun setUserName(userName: String) {
        val command = SetUserNameCommand(userName)
        // AddToEndStrategy appends the command here, so a call made while no view is attached is
        // kept until the next attach.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUserName(userName)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setLanguage(language: String) {
        val command = SetLanguageCommand(language)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setLanguage(language)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setUserAvatar(avatarUrl: String?) {
        val command = SetUserAvatarCommand(avatarUrl)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setUserAvatar(avatarUrl)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Every call adds one more entry. Showing user A and then user B queues both setUserName
     * commands, so a view attached afterwards runs them in that order and ends up showing B.
     */
    inner class SetUserNameCommand(val userName: String) : ViewCommand<TranslatorsListAdapterHolderView>("setUserName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: TranslatorsListAdapterHolderView) {
            mvpView.setUserName(userName)
        }
    }

    inner class SetLanguageCommand(val language: String) : ViewCommand<TranslatorsListAdapterHolderView>("setLanguage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: TranslatorsListAdapterHolderView) {
            mvpView.setLanguage(language)
        }
    }

    inner class SetUserAvatarCommand(val avatarUrl: String?) : ViewCommand<TranslatorsListAdapterHolderView>("setUserAvatar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(mvpView: TranslatorsListAdapterHolderView) {
            mvpView.setUserAvatar(avatarUrl)
        }
    }

}

/*
 * Records each call made on a comment row's view as a command object and forwards it to any
 * attached views, so calls made while no view is attached can be replayed to a view attached
 * later. Each public method pairs with one inner command class whose apply repeats the same view
 * call with the stored arguments. The string each command passes to ViewCommand matches its method
 * name, and every command here uses AddToEndStrategy.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Each method follows one pattern: build a command, pass it to mViewCommands.beforeApply, forward the call
 * to every attached view, then pass the same command to mViewCommands.afterApply. Keep new methods in this
 * order.
 */
class `CommentListAdapterHolderView$$State` : MvpViewState<CommentListAdapterHolderView>(), CommentListAdapterHolderView {

    override fun setUserAvatar(avatarUrl: String?) {
        // avatarUrl may be null; the command keeps null as given and passes it on unchanged when
        // replayed.
        val command = SetUserAvatarCommand(avatarUrl)
        // beforeApply receives the command before the view check, so it is stored even with no
        // view attached; under AddToEndStrategy each call is appended, so three setUserAvatar
        // calls leave three commands, replayed in order so the last URL is the one shown.
        mViewCommands.beforeApply(command)

        // With no attached view, the method returns here and skips both the forwarding and
        // mViewCommands.afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views get the call directly here; the stored command only matters for views
        // attached later.
        for (view in mViews) {
            view.setUserAvatar(avatarUrl)
        }

        // afterApply receives the same command object that beforeApply stored, not a new one.
        mViewCommands.afterApply(command)
    }

    override fun setUserName(userName: String) {
        val command = SetUserNameCommand(userName)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUserName(userName)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDate(date)
        }

        mViewCommands.afterApply(command)
    }

    override fun setMessage(message: String, link: Boolean) {
        val command = SetMessageCommand(message, link)
        // message and link travel together in one command, so a replay restores the pair exactly
        // as given.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setMessage(message, link)
        }

        mViewCommands.afterApply(command)
    }

    override fun setDeleteEnabled(deleteEnabled: Boolean) {
        val command = SetDeleteEnabledCommand(deleteEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDeleteEnabled(deleteEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun showTranslationError() {
        // Though it carries no arguments, each call builds a new command, so repeated errors are
        // each recorded and each replayed.
        val command = ShowTranslationErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTranslationError()
        }

        mViewCommands.afterApply(command)
    }

    override fun blockComment() {
        val command = BlockCommentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.blockComment()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the argument in a val so apply can repeat the call later with the same value; as an
     * inner class it also keeps a reference to this state object.
     */
    inner class SetUserAvatarCommand(val avatarUrl: String?) :
            ViewCommand<CommentListAdapterHolderView>(
                    "setUserAvatar",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        /**
         * apply calls only the view passed in, unlike the outer method, which loops over every
         * attached view.
         */
        override fun apply(view: CommentListAdapterHolderView) {
            view.setUserAvatar(avatarUrl)
        }
    }

    inner class SetUserNameCommand(val userName: String) :
            ViewCommand<CommentListAdapterHolderView>(
                    "setUserName",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: CommentListAdapterHolderView) {
            view.setUserName(userName)
        }
    }

    inner class SetDateCommand(val date: String) :
            ViewCommand<CommentListAdapterHolderView>(
                    "setDate",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: CommentListAdapterHolderView) {
            view.setDate(date)
        }
    }

    inner class SetMessageCommand(val message: String, val link: Boolean) :
            ViewCommand<CommentListAdapterHolderView>(
                    "setMessage",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: CommentListAdapterHolderView) {
            view.setMessage(message, link)
        }
    }

    inner class SetDeleteEnabledCommand(val deleteEnabled: Boolean) :
            ViewCommand<CommentListAdapterHolderView>(
                    "setDeleteEnabled",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: CommentListAdapterHolderView) {
            view.setDeleteEnabled(deleteEnabled)
        }
    }

    inner class ShowTranslationErrorCommand :
            ViewCommand<CommentListAdapterHolderView>(
                    "showTranslationError",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: CommentListAdapterHolderView) {
            view.showTranslationError()
        }
    }

    /**
     * Like ShowTranslationErrorCommand, this holds no data; apply just repeats the call.
     */
    inner class BlockCommentCommand :
            ViewCommand<CommentListAdapterHolderView>(
                    "blockComment",
                    com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java
            ) {
        override fun apply(view: CommentListAdapterHolderView) {
            view.blockComment()
        }
    }
}

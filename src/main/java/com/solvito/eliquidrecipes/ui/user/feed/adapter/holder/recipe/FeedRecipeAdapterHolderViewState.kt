/*
 * Implements the recipe feed item view as a Moxy command queue. Each setter wraps its arguments in
 * a ViewCommand, records it through mViewCommands, then makes the same call on every attached
 * view. When no view is attached the command is only recorded, and the library later replays
 * recorded commands by calling apply on a view that attaches. Every command here is appended and
 * kept, so repeated calls pile up rather than replace one another.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * All nine overrides follow one order: build the command, call beforeApply, deliver directly only
 * if mViews is non-null and non-empty, then call afterApply. A change to one method should keep
 * that order.
 */
class FeedRecipeAdapterHolderViewState : MvpViewState<FeedRecipeAdapterHolderView>(), FeedRecipeAdapterHolderView {

    override fun setRecipeName(recipeName: String) {
        val command = SetRecipeNameCommand(recipeName)
        // beforeApply comes first so the command is queued even when no view is attached; without
        // it a view attaching later would never get the recipe name.
        mViewCommands.beforeApply(command)
        // With mViews null or empty the method ends here, and the queued command is delivered on
        // attach instead of now.
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setRecipeName(recipeName)
            }
            // Runs only after every attached view got the call; under AddToEndStrategy it leaves
            // the command queued, which lets a later view receive it too.
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Every command here uses the same AddToEndStrategy class. That class decides how the queue keeps
     * or drops repeated commands.
     */
    inner class SetRecipeNameCommand(val recipeName: String) : ViewCommand<FeedRecipeAdapterHolderView>("setRecipeName", AddToEndStrategy::class.java) {
        /**
         * Replay uses this: it repeats the original call with the captured argument on the view
         * being restored.
         */
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setRecipeName(recipeName) }
    }

    override fun setUserName(userName: String) {
        val command = SetUserNameCommand(userName)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setUserName(userName)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetUserNameCommand(val userName: String) : ViewCommand<FeedRecipeAdapterHolderView>("setUserName", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setUserName(userName) }
    }

    /**
     * Score and votes travel in one command, so a replay never pairs a score with a vote count
     * from another call.
     */
    override fun setScore(score: Double, votes: Int) {
        val command = SetScoreCommand(score, votes)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setScore(score, votes)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetScoreCommand(val score: Double, val votes: Int) : ViewCommand<FeedRecipeAdapterHolderView>("setScore", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setScore(score, votes) }
    }

    override fun setComments(comments: Int) {
        val command = SetCommentsCommand(comments)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setComments(comments)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetCommentsCommand(val comments: Int) : ViewCommand<FeedRecipeAdapterHolderView>("setComments", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setComments(comments) }
    }

    /**
     * A null avatar is captured as is and passed through unchanged on both direct delivery and
     * replay.
     */
    override fun setUserAvatar(userAvatar: String?) {
        val command = SetUserAvatarCommand(userAvatar)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setUserAvatar(userAvatar)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetUserAvatarCommand(val userAvatar: String?) : ViewCommand<FeedRecipeAdapterHolderView>("setUserAvatar", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setUserAvatar(userAvatar) }
    }

    /**
     * Each call adds one flavor, and since every command is kept, all of them replay in call
     * order: three calls made while detached reach a newly attached view as three addFlavor calls.
     * Nothing in this class removes earlier addFlavor commands.
     */
    override fun addFlavor(isMain: Boolean, isAdditive: Boolean, count: Int, percent: Double, flavorName: String) {
        val command = AddFlavorCommand(isMain, isAdditive, count, percent, flavorName)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.addFlavor(isMain, isAdditive, count, percent, flavorName)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    /**
     * Keeps all five arguments, including the isMain and isAdditive flags, so the replayed call
     * matches the original.
     */
    inner class AddFlavorCommand(val isMain: Boolean, val isAdditive: Boolean, val count: Int, val percent: Double, val flavorName: String) : ViewCommand<FeedRecipeAdapterHolderView>("addFlavor", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.addFlavor(isMain, isAdditive, count, percent, flavorName) }
    }

    override fun setWidthFlavorsContainer(widthFlavorsContainer: Double) {
        val command = SetWidthFlavorsContainerCommand(widthFlavorsContainer)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setWidthFlavorsContainer(widthFlavorsContainer)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetWidthFlavorsContainerCommand(val widthFlavorsContainer: Double) : ViewCommand<FeedRecipeAdapterHolderView>("setWidthFlavorsContainer", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setWidthFlavorsContainer(widthFlavorsContainer) }
    }

    /**
     * Repeated setDate calls are all kept and replay in order, e.g. setDate("a") then setDate("b")
     * applies "a" first and "b" last.
     */
    override fun setDate(date: String) {
        val command = SetDateCommand(date)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setDate(date)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetDateCommand(val date: String) : ViewCommand<FeedRecipeAdapterHolderView>("setDate", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setDate(date) }
    }

    /**
     * The count and the isFavorite flag are captured together, so a view always gets both from the
     * same call.
     */
    override fun setFavorites(favorites: Int, isFavorite: Boolean) {
        val command = SetFavoritesCommand(favorites, isFavorite)
        mViewCommands.beforeApply(command)
        if ((mViews) != null && !((mViews).isEmpty())) {
            for (view in mViews) {
                view.setFavorites(favorites, isFavorite)
            }
            mViewCommands.afterApply(command)
            return
        }
    }

    inner class SetFavoritesCommand(val favorites: Int, val isFavorite: Boolean) : ViewCommand<FeedRecipeAdapterHolderView>("setFavorites", AddToEndStrategy::class.java) {
        override fun apply(view: FeedRecipeAdapterHolderView) { view.setFavorites(favorites, isFavorite) }
    }
}

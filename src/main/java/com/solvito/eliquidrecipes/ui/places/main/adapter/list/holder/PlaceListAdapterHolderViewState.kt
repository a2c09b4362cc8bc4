/*
 * Each show method wraps its arguments in a command, gives it to mViewCommands through
 * beforeApply, and, when views are attached, calls the same method on each of them before
 * afterApply. Each inner command class keeps the arguments of one call and re-invokes the matching
 * view method in apply. All six commands use AddToEndStrategy under their own tag, so a replay
 * runs them in the order they were issued.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder

import com.solvito.eliquidrecipes.model.entity.PlaceCategory

/**
 * Records every view call as a command so it can be replayed on views attached later.
 */
open class `PlaceListAdapterHolderView$$State` : com.arellomobile.mvp.viewstate.MvpViewState<PlaceListAdapterHolderView>(),PlaceListAdapterHolderView {

    override fun showName(name: String) {
        val command = SetNameCommand(name)
        mViewCommands.beforeApply(command)
        // With no views attached the command stays queued; it is only passed to afterApply after being
        // applied to live views.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showName(name)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the name from the call that created it, so replaying it repeats that call exactly.
     */
    inner class SetNameCommand(val name: String): com.arellomobile.mvp.viewstate.ViewCommand<PlaceListAdapterHolderView>("setName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: PlaceListAdapterHolderView) {
            view.showName(name)
        }
    }

    /**
     * Same queue-then-apply steps as showName; the raw distance is stored, and the holder picks
     * metres or kilometres again on every replay.
     */
    override fun showDistance(distance: Double) {
        val command = SetDistanceCommand(distance)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDistance(distance)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetDistanceCommand(val distance: Double): com.arellomobile.mvp.viewstate.ViewCommand<PlaceListAdapterHolderView>("setDistance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: PlaceListAdapterHolderView) {
            view.showDistance(distance)
        }
    }

    /**
     * Average and vote count travel in one command, so a replay never mixes values from different
     * calls.
     */
    override fun showScore(average: Double, votes: Int) {
        val command = SetScoreCommand(average, votes)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showScore(average, votes)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetScoreCommand(val average: Double, val votes: Int): com.arellomobile.mvp.viewstate.ViewCommand<PlaceListAdapterHolderView>("setScore", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: PlaceListAdapterHolderView) {
            view.showScore(average, votes)
        }
    }

    /**
     * Same queue-then-apply steps for the comment count.
     */
    override fun showComments(comments: Int) {
        val command = SetCommentsCommand(comments)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showComments(comments)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetCommentsCommand(val comments: Int): com.arellomobile.mvp.viewstate.ViewCommand<PlaceListAdapterHolderView>("setComments", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: PlaceListAdapterHolderView) {
            view.showComments(comments)
        }
    }

    /**
     * The address reaching here is never null, since the presenter substitutes Error before
     * calling.
     */
    override fun showAddress(address: String) {
        val command = SetAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showAddress(address)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetAddressCommand(val address: String): com.arellomobile.mvp.viewstate.ViewCommand<PlaceListAdapterHolderView>("setAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: PlaceListAdapterHolderView) {
            view.showAddress(address)
        }
    }

    /**
     * The list reference is queued, not a copy, so a replay shows the list's contents at replay
     * time.
     */
    override fun showCategories(categories: List<PlaceCategory>) {
        val command = SetCategoriesCommand(categories)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCategories(categories)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Replaying this makes the holder clear and rebuild its icon row, which also restarts each
     * image load.
     */
    inner class SetCategoriesCommand(val categories: List<PlaceCategory>): com.arellomobile.mvp.viewstate.ViewCommand<PlaceListAdapterHolderView>("setCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: PlaceListAdapterHolderView) {
            view.showCategories(categories)
        }
    }


}

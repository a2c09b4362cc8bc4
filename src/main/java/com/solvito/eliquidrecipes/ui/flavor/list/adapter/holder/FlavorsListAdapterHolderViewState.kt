/*
 * Lets the presenter call view methods whether or not a row is attached. Each call becomes a
 * command that carries its arguments and is forwarded to every attached view. A view that attaches
 * later gets the commands replayed through their apply method. All six view methods follow this
 * one pattern, so a new view method needs both a matching command class and an override here.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter.holder

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

/**
 * Each setter builds a command and queues it with mViewCommands.beforeApply, so a view that attaches later can replay
 * it. When views are attached, it calls them directly and then passes the command to mViewCommands.afterApply.
 */
open class FlavorsListAdapterHolderViewState: MvpViewState<FlavorsListAdapterHolderView>(), FlavorsListAdapterHolderView {

    /**
     * The strategy class AddToEndStrategy passed to each command decides how the queue keeps or replaces
     * commands with the same tag.
     */
    inner class SetFlavorNameCommand(val flavorName: String): ViewCommand<FlavorsListAdapterHolderView>("setFlavorName", AddToEndStrategy::class.java) {
        /**
         * Runs when the command is replayed onto a view from the queue, repeating the setter with
         * the stored argument.
         */
        override fun apply(view: FlavorsListAdapterHolderView) {
            view.setFlavorName(flavorName)
        }
    }

    /**
     * The command is queued even when no view is attached. afterApply runs only if at least one
     * view got the direct call.
     */
    override fun setFlavorName(flavorName: String) {
        val command = SetFlavorNameCommand(flavorName)
        mViewCommands.beforeApply(command)
        // mViews may be null before any view has attached, and in that case the loop is skipped.
        mViews?.also { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.setFlavorName(flavorName)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetFlavorTasteImageCommand(val tasteImageUrl: String): ViewCommand<FlavorsListAdapterHolderView>("setFlavorTasteImage", AddToEndStrategy::class.java) {
        override fun apply(view: FlavorsListAdapterHolderView) {
            view.setFlavorTasteImage(tasteImageUrl)
        }
    }

    override fun setFlavorTasteImage(tasteImageUrl: String) {
        val command = SetFlavorTasteImageCommand(tasteImageUrl)
        mViewCommands.beforeApply(command)
        mViews?.also { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.setFlavorTasteImage(tasteImageUrl)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetFlavorManufacturerImageCommand(val manufacturerImageUrl: String): ViewCommand<FlavorsListAdapterHolderView>("setFlavorManufacturerImage", AddToEndStrategy::class.java) {
        override fun apply(view: FlavorsListAdapterHolderView) {
            view.setFlavorManufacturerImage(manufacturerImageUrl)
        }
    }

    /**
     * Takes the URL already built by the presenter. Nothing is loaded here, because the view does
     * the image work.
     */
    override fun setFlavorManufacturerImage(manufacturerImageUrl: String) {
        val command = SetFlavorManufacturerImageCommand(manufacturerImageUrl)
        mViewCommands.beforeApply(command)
        mViews?.also { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.setFlavorManufacturerImage(manufacturerImageUrl)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetManufacturerNameCommand(val manufacturerName: String): ViewCommand<FlavorsListAdapterHolderView>("setManufacturerName", AddToEndStrategy::class.java) {
        override fun apply(view: FlavorsListAdapterHolderView) {
            view.setManufacturerName(manufacturerName)
        }
    }

    /**
     * As in the other setters, the loop calls each attached view in turn with the same name.
     */
    override fun setManufacturerName(manufacturerName: String) {
        val command = SetManufacturerNameCommand(manufacturerName)
        mViewCommands.beforeApply(command)
        mViews?.also { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.setManufacturerName(manufacturerName)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Holds both values, so a replay shows the average and the vote count together.
     */
    inner class SetScoreCommand(val score: Double, val votes: Int): ViewCommand<FlavorsListAdapterHolderView>("setScore", AddToEndStrategy::class.java) {
        override fun apply(view: FlavorsListAdapterHolderView) {
            view.setScore(score, votes)
        }
    }

    /**
     * Follows the same queue-then-forward order as setFlavorName, and each view gets both
     * arguments in one call.
     */
    override fun setScore(score: Double, votes: Int) {
        val command = SetScoreCommand(score, votes)
        mViewCommands.beforeApply(command)
        mViews?.also { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.setScore(score, votes)
                }

                mViewCommands.afterApply(command)
            }
        }
    }

    inner class SetCommentsCommand(val comments: Int): ViewCommand<FlavorsListAdapterHolderView>("setComments", AddToEndStrategy::class.java) {
        override fun apply(view: FlavorsListAdapterHolderView) {
            view.setComments(comments)
        }
    }

    /**
     * Queuing first means a row that attaches after the presenter bound its flavor still gets its
     * comment count on replay.
     */
    override fun setComments(comments: Int) {
        val command = SetCommentsCommand(comments)
        mViewCommands.beforeApply(command)
        mViews?.also { views ->
            if (!views.isEmpty()) {
                for (view in views) {
                    view.setComments(comments)
                }

                mViewCommands.afterApply(command)
            }
        }
    }
}

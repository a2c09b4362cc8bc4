/*
 * Stands between RecipesFragmentPresenter and the attached RecipesFragmentView instances: each
 * interface call becomes a ViewCommand that is recorded through mViewCommands and forwarded to the
 * views in mViews. Each nested command class stores its arguments, a tag string and a Moxy
 * strategy class, so a recorded command can later be applied to a view that attaches afterwards.
 * With AddToEndStrategy a command joins the end of the kept queue, while with
 * OneExecutionStateStrategy it is run once and not repeated. Calling a method with no view
 * attached still records the command, so nothing the presenter sends before the fragment attaches
 * is lost.
 */
package com.solvito.eliquidrecipes.ui.recipe.list

/**
 * Every method follows the same order: pass the command to mViewCommands.beforeApply, call each view in mViews, then pass the
 * command to mViewCommands.afterApply.
 */
class `RecipesFragmentView$$State` : com.arellomobile.mvp.viewstate.MvpViewState<RecipesFragmentView>(), RecipesFragmentView {

    override fun updateList() {
        var updateListCommand = UpdateListCommand()
        mViewCommands.beforeApply(updateListCommand)

        // When no view is attached, the method returns early, so only beforeApply receives the command and
        // afterApply is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateList()
            }
        } else {
            return
        }

        mViewCommands.afterApply(updateListCommand)
    }

    override fun showProgressBar(show: Boolean) {
        // The show value is captured in the command; after true then false, both commands are
        // queued with AddToEndStrategy and a replay ends with the spinner hidden.
        var showProgressBarCommand = ShowProgressBarCommand(show)
        mViewCommands.beforeApply(showProgressBarCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgressBar(show)
            }
        } else {
            return
        }

        mViewCommands.afterApply(showProgressBarCommand)
    }

    override fun openAddRecipeScreen() {
        var openAddRecipeScreenCommand = OpenAddRecipeScreenCommand()
        mViewCommands.beforeApply(openAddRecipeScreenCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openAddRecipeScreen()
            }
        } else {
            return
        }

        mViewCommands.afterApply(openAddRecipeScreenCommand)
    }

    override fun openLoginScreen() {
        var openLoginScreenCommand = OpenLoginScreenCommand()
        mViewCommands.beforeApply(openLoginScreenCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.openLoginScreen()
            }
        } else {
            return
        }

        mViewCommands.afterApply(openLoginScreenCommand)
    }

    override fun onNetworkError(show: Boolean) {
        // Comes from NetworkListener; the presenter registers this view state with NetworkMonitor
        // in attachRecipes, which is how these network calls reach the fragment.
        var onNetworkErrorCommand = OnNetworkErrorCommand(show)
        mViewCommands.beforeApply(onNetworkErrorCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkError(show)
            }
        } else {
            return
        }

        mViewCommands.afterApply(onNetworkErrorCommand)
    }

    override fun retry() {
        // Same order as the other methods, but the command's strategy means a view attaching later
        // does not get this call again.
        val retryCommand = RetryCommand()
        mViewCommands.beforeApply(retryCommand)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.retry()
            }
        } else {
            return
        }

        mViewCommands.afterApply(retryCommand)
    }

    override fun onNetworkConnected() {
        val onNetworkConnected = OnNetworkConnectedCommand()
        mViewCommands.beforeApply(onNetworkConnected)

        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.onNetworkConnected()
            }
        } else {
            return
        }

        mViewCommands.afterApply(onNetworkConnected)
    }

    /**
     * Takes no arguments, so a replay only repeats the connected notification with nothing else
     * restored.
     */
    class OnNetworkConnectedCommand : com.arellomobile.mvp.viewstate.ViewCommand<RecipesFragmentView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesFragmentView) {
            view.onNetworkConnected()
        }
    }

    /**
     * RetryCommand passes OneExecutionStateStrategy, as the two screen-opening commands do.
     */
    class RetryCommand : com.arellomobile.mvp.viewstate.ViewCommand<RecipesFragmentView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipesFragmentView) {
            view.retry()
        }
    }

    /**
     * The show flag is kept in the command, so a later call to apply passes the same value.
     */
    class OnNetworkErrorCommand(val show: Boolean) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesFragmentView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesFragmentView) {
            view.onNetworkError(show)
        }
    }

    /**
     * This command and OpenAddRecipeScreenCommand pass OneExecutionStateStrategy, while all the other commands pass
     * AddToEndStrategy.
     */
    class OpenLoginScreenCommand : com.arellomobile.mvp.viewstate.ViewCommand<RecipesFragmentView>("openLoginScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipesFragmentView) {
            view.openLoginScreen()
        }
    }

    class OpenAddRecipeScreenCommand : com.arellomobile.mvp.viewstate.ViewCommand<RecipesFragmentView>("openAddRecipeScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipesFragmentView) {
            view.openAddRecipeScreen()
        }
    }

    /**
     * The show flag is stored, so a later call to apply repeats the same visibility.
     */
    class ShowProgressBarCommand(val show: Boolean) : com.arellomobile.mvp.viewstate.ViewCommand<RecipesFragmentView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesFragmentView) {
            view.showProgressBar(show)
        }
    }

    /**
     * Carries no data; replaying it makes a newly attached view redraw from the shared recipes
     * list, which the presenter has already filled.
     */
    class UpdateListCommand : com.arellomobile.mvp.viewstate.ViewCommand<RecipesFragmentView>("updateList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: RecipesFragmentView) {
            view.updateList()
        }
    }
}

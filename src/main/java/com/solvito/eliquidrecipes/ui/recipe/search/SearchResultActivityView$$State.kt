/*
 * Records each call on the search-result view as a command object and forwards it to every
 * attached view, so that Moxy can replay the calls onto a view that attaches later. Each override
 * follows the same steps. It builds its command and hands it to mViewCommands.beforeApply, which
 * queues it by the strategy class named in the command's constructor. It then calls the same
 * method on each view in mViews and finally calls afterApply. When no view is attached, the method
 * returns before the loop and before afterApply, so the command stays queued until a view
 * attaches.
 */
package com.solvito.eliquidrecipes.ui.recipe.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.entity.Recipe

class `SearchResultActivityView$$State` : MvpViewState<SearchResultActivityView>(), SearchResultActivityView {

    /**
     * SetRecipesCommand uses AddToEndStrategy, so every list passed here is appended and replayed
     * in call order when a view attaches, leaving the last list on screen.
     */
    override fun setRecipes(recipes: List<Recipe>) {
        val command = SetRecipesCommand(recipes)

        // beforeApply must come before the views are touched, because it is what queues the
        // command. Without it, a call made while no view is attached would be lost.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. A OneExecutionStateStrategy command therefore stays in
        // the queue until a view attaches and runs it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setRecipes(recipes)
        }

        // afterApply lets the strategy act once delivery is done. For the AddToEndStrategy command
        // built here, the queue is left as it is.
        mViewCommands.afterApply(command)
    }

    /**
     * Both true and false calls are appended, so a reattached view replays the toggles in order
     * and ends on the latest value.
     */
    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showProgressBar(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The sort text is kept exactly as given and replayed through SetSortTypeCommand.
     */
    override fun setSortType(sortType: String) {
        val command = SetSortTypeCommand(sortType)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSortType(sortType)
        }

        mViewCommands.afterApply(command)
    }

    override fun setShowForks(showForks: Boolean) {
        val command = SetShowForksCommand(showForks)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setShowForks(showForks)
        }

        mViewCommands.afterApply(command)
    }

    override fun setShowSingle(showSingle: Boolean) {
        val command = SetShowSingleCommand(showSingle)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setShowSingle(showSingle)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The view's apply method and ViewCommand.apply share a name. ApplyCommand stores showApply in
     * a field also named apply.
     */
    override fun apply(showApply: Boolean) {
        val command = ApplyCommand(showApply)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.apply(showApply)
        }

        mViewCommands.afterApply(command)
    }

    override fun setAsc(asc: Boolean) {
        val command = SetAscCommand(asc)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAsc(asc)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The dialog request is delivered to views attached now. If none is attached, it waits in the
     * queue for the first view, and it is not replayed after it has run.
     */
    override fun openCategoriesDialog(categories: Array<String>) {
        val command = OpenCategoriesDialogCommand(categories)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.openCategoriesDialog(categories)
        }

        mViewCommands.afterApply(command)
    }

    override fun setCategories(categories: Array<String>) {
        val command = SetCategoriesCommand(categories)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setCategories(categories)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * months becomes the command's months field and is later passed to the view's setSteeping,
     * whose parameter is named steeping.
     */
    override fun setSteeping(months: Int) {
        val command = SetSteepingCommand(months)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSteeping(months)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Like openCategoriesDialog, this uses OneExecutionStateStrategy, so the steeping dialog opens
     * once rather than on every reattach.
     */
    override fun showSteepingDialog(currentMonths: Int) {
        val command = ShowSteepingDialogCommand(currentMonths)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSteepingDialog(currentMonths)
        }

        mViewCommands.afterApply(command)
    }

    override fun setIsFiltered(isFiltered: Boolean) {
        val command = SetIsFilteredCommand(isFiltered)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setIsFiltered(isFiltered)
        }

        mViewCommands.afterApply(command)
    }

    override fun onNetworkError(show: Boolean) {
        val command = OnNetworkErrorCommand(show)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onNetworkError(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * RetryCommand carries no data. It runs once on the views attached at call time, or on the
     * first view to attach.
     */
    override fun retry() {
        val command = RetryCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.retry()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Unlike retry, OnNetworkConnectedCommand uses AddToEndStrategy, so every connection notice is
     * kept and replayed on reattach.
     */
    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onNetworkConnected()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The string passed to ViewCommand is the command's tag and matches the view method it
     * replays. The strategy class decides how the command is kept.
     */
    inner class SetSteepingCommand(val months: Int) : ViewCommand<SearchResultActivityView>("setSteeping", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setSteeping(months)
        }

    }

    /**
     * currentMonths is handed unchanged to the dialog when it runs.
     */
    inner class ShowSteepingDialogCommand(val currentMonths: Int) : ViewCommand<SearchResultActivityView>("showSteepingDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.showSteepingDialog(currentMonths)
        }

    }

    inner class SetCategoriesCommand(val categories: Array<String>) : ViewCommand<SearchResultActivityView>("setCategories", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setCategories(categories)
        }

    }

    /**
     * Like the steeping dialog, it uses the OneExecutionStateStrategy instead of AddToEndStrategy, so the dialog request is kept
     * differently from the plain state setters.
     */
    inner class OpenCategoriesDialogCommand(val categories: Array<String>) : ViewCommand<SearchResultActivityView>("openCategoriesDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.openCategoriesDialog(categories)
        }

    }

    inner class SetAscCommand(val asc: Boolean) : ViewCommand<SearchResultActivityView>("setAsc", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setAsc(asc)
        }

    }

    /**
     * The field apply holds the showApply flag, not a function.
     */
    inner class ApplyCommand(val apply: Boolean) : ViewCommand<SearchResultActivityView>("apply", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.apply(apply)
        }

    }

    inner class SetShowSingleCommand(val showSingle: Boolean) : ViewCommand<SearchResultActivityView>("setShowSingle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setShowSingle(showSingle)
        }

    }

    inner class SetShowForksCommand(val showForks: Boolean) : ViewCommand<SearchResultActivityView>("setShowForks", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setShowForks(showForks)
        }

    }

    inner class SetSortTypeCommand(val sortType: String) : ViewCommand<SearchResultActivityView>("setSortType", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setSortType(sortType)
        }
    }

    inner class ShowProgressBarCommand(val show: Boolean) : ViewCommand<SearchResultActivityView>("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.showProgressBar(show)
        }

    }

    inner class SetIsFilteredCommand(val isFiltered: Boolean) : ViewCommand<SearchResultActivityView>("setIsFiltered", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setIsFiltered(isFiltered)
        }

    }

    /**
     * The list reference passed to setRecipes is kept without a copy, and replay hands that same
     * list to the view.
     */
    inner class SetRecipesCommand(val recipes: List<Recipe>) : ViewCommand<SearchResultActivityView>("setRecipes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.setRecipes(recipes)
        }

    }

    inner class OnNetworkErrorCommand(val show: Boolean) : ViewCommand<SearchResultActivityView>("onNetworkError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.onNetworkError(show)
        }

    }

    /**
     * With no arguments, each retry call creates a fresh command instance.
     */
    inner class RetryCommand : ViewCommand<SearchResultActivityView>("retry", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.retry()
        }

    }

    inner class OnNetworkConnectedCommand : ViewCommand<SearchResultActivityView>("onNetworkConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

        override fun apply(view: SearchResultActivityView) {
            view.onNetworkConnected()
        }

    }

}

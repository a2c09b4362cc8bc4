package com.solvito.eliquidrecipes.ui.recipe.search

import com.arellomobile.mvp.b.a_2
import com.arellomobile.mvp.b.b_2
import com.solvito.eliquidrecipes.model.entity.Recipe

/**
 * Records each view call as a command before forwarding it, so a view that attaches later receives
 * the same calls again through the command queue.
 */
class `SearchResultActivityView$$State` : a_2<SearchResultActivityView>(), SearchResultActivityView {

    override fun setRecipes(recipes: List<Recipe>) {
        val command = SetRecipesCommand(recipes)

        // The command is queued before the empty check, so a call made while no view is attached
        // is still kept and replayed on attach.
        a.a(command)

        // With no attached view there is nothing to deliver now; the queued command stays pending
        // and runs later.
        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setRecipes(recipes)
        }

        // Runs only after every attached view received the call, reporting the command as
        // delivered to the queue.
        a.b(command)
    }

    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.showProgressBar(show)
        }

        a.b(command)
    }

    override fun setSortType(sortType: String) {
        val command = SetSortTypeCommand(sortType)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setSortType(sortType)
        }

        a.b(command)
    }

    override fun setShowForks(showForks: Boolean) {
        val command = SetShowForksCommand(showForks)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setShowForks(showForks)
        }

        a.b(command)
    }

    override fun setShowSingle(showSingle: Boolean) {
        val command = SetShowSingleCommand(showSingle)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setShowSingle(showSingle)
        }

        a.b(command)
    }

    /**
     * Same record, forward and report sequence as the other methods; the flag decides whether the
     * apply action is shown.
     */
    override fun apply(showApply: Boolean) {
        val command = ApplyCommand(showApply)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.apply(showApply)
        }

        a.b(command)
    }

    override fun setAsc(asc: Boolean) {
        val command = SetAscCommand(asc)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setAsc(asc)
        }

        a.b(command)
    }

    override fun openCategoriesDialog(categories: Array<String>) {
        val command = OpenCategoriesDialogCommand(categories)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.openCategoriesDialog(categories)
        }

        a.b(command)
    }

    override fun setCategories(categories: Array<String>) {
        val command = SetCategoriesCommand(categories)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setCategories(categories)
        }

        a.b(command)
    }

    /**
     * The parameter is named months here while the interface calls it steeping; both refer to the
     * same Int argument.
     */
    override fun setSteeping(months: Int) {
        val command = SetSteepingCommand(months)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setSteeping(months)
        }

        a.b(command)
    }

    override fun showSteepingDialog(currentMonths: Int) {
        val command = ShowSteepingDialogCommand(currentMonths)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.showSteepingDialog(currentMonths)
        }

        a.b(command)
    }

    override fun setIsFiltered(isFiltered: Boolean) {
        val command = SetIsFilteredCommand(isFiltered)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setIsFiltered(isFiltered)
        }

        a.b(command)
    }

    override fun onNetworkError(show: Boolean) {
        val command = OnNetworkErrorCommand(show)

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.onNetworkError(show)
        }

        a.b(command)
    }

    /**
     * Recorded like any other command, so a retry requested while detached is delivered once a
     * view attaches.
     */
    override fun retry() {
        val command = RetryCommand()

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.retry()
        }

        a.b(command)
    }

    override fun onNetworkConnected() {
        val command = OnNetworkConnectedCommand()

        a.a(command)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.onNetworkConnected()
        }

        a.b(command)
    }

    /**
     * Every command passes the interface method name and a strategy class to the base; the name
     * must match the method it replays.
     */
    inner class SetSteepingCommand(val months: Int) : b_2<SearchResultActivityView>("setSteeping", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setSteeping(months)
        }

    }

    inner class ShowSteepingDialogCommand(val currentMonths: Int) : b_2<SearchResultActivityView>("showSteepingDialog", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.showSteepingDialog(currentMonths)
        }

    }

    inner class SetCategoriesCommand(val categories: Array<String>) : b_2<SearchResultActivityView>("setCategories", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setCategories(categories)
        }

    }

    /**
     * The only command using the b_2 strategy instead of a_2, so the dialog request is kept
     * differently from the plain state setters.
     */
    inner class OpenCategoriesDialogCommand(val categories: Array<String>) : b_2<SearchResultActivityView>("openCategoriesDialog", com.arellomobile.mvp.b.a.b_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.openCategoriesDialog(categories)
        }

    }

    inner class SetAscCommand(val asc: Boolean) : b_2<SearchResultActivityView>("setAsc", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setAsc(asc)
        }

    }

    inner class ApplyCommand(val apply: Boolean) : b_2<SearchResultActivityView>("apply", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.apply(apply)
        }

    }

    inner class SetShowSingleCommand(val showSingle: Boolean) : b_2<SearchResultActivityView>("setShowSingle", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setShowSingle(showSingle)
        }

    }

    inner class SetShowForksCommand(val showForks: Boolean) : b_2<SearchResultActivityView>("setShowForks", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setShowForks(showForks)
        }

    }

    inner class SetSortTypeCommand(val sortType: String) : b_2<SearchResultActivityView>("setSortType", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setSortType(sortType)
        }
    }

    inner class ShowProgressBarCommand(val show: Boolean) : b_2<SearchResultActivityView>("showProgressBar", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.showProgressBar(show)
        }

    }

    inner class SetIsFilteredCommand(val isFiltered: Boolean) : b_2<SearchResultActivityView>("setIsFiltered", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setIsFiltered(isFiltered)
        }

    }

    /**
     * Holds the list reference as passed, so later changes to that list are visible when the
     * command is replayed.
     */
    inner class SetRecipesCommand(val recipes: List<Recipe>) : b_2<SearchResultActivityView>("setRecipes", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.setRecipes(recipes)
        }

    }

    inner class OnNetworkErrorCommand(val show: Boolean) : b_2<SearchResultActivityView>("onNetworkError", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.onNetworkError(show)
        }

    }

    inner class RetryCommand : b_2<SearchResultActivityView>("retry", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.retry()
        }

    }

    inner class OnNetworkConnectedCommand : b_2<SearchResultActivityView>("onNetworkConnected", com.arellomobile.mvp.b.a.a_2::class.java) {

        override fun a(view: SearchResultActivityView) {
            view.onNetworkConnected()
        }

    }

}

package com.solvito.eliquidrecipes.ui.recipe.list

/**
 * Every method follows the same order: pass the command to a.a, call each view in b, then pass the
 * command to a.b.
 */
class `RecipesFragmentView$$State` : com.arellomobile.mvp.b.a<RecipesFragmentView>(), RecipesFragmentView {

    override fun updateList() {
        var updateListCommand = UpdateListCommand()
        a.a(updateListCommand)

        // When no view is attached, the method returns early, so only a.a receives the command and
        // a.b is skipped.
        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.updateList()
            }
        } else {
            return
        }

        a.b(updateListCommand)
    }

    override fun showProgressBar(show: Boolean) {
        var showProgressBarCommand = ShowProgressBarCommand(show)
        a.a(showProgressBarCommand)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showProgressBar(show)
            }
        } else {
            return
        }

        a.b(showProgressBarCommand)
    }

    override fun openAddRecipeScreen() {
        var openAddRecipeScreenCommand = OpenAddRecipeScreenCommand()
        a.a(openAddRecipeScreenCommand)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.openAddRecipeScreen()
            }
        } else {
            return
        }

        a.b(openAddRecipeScreenCommand)
    }

    override fun openLoginScreen() {
        var openLoginScreenCommand = OpenLoginScreenCommand()
        a.a(openLoginScreenCommand)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.openLoginScreen()
            }
        } else {
            return
        }

        a.b(openLoginScreenCommand)
    }

    override fun showNetworkError(show: Boolean) {
        var onNetworkErrorCommand = OnNetworkErrorCommand(show)
        a.a(onNetworkErrorCommand)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.showNetworkError(show)
            }
        } else {
            return
        }

        a.b(onNetworkErrorCommand)
    }

    override fun onRetry() {
        val retryCommand = RetryCommand()
        a.a(retryCommand)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.onRetry()
            }
        } else {
            return
        }

        a.b(retryCommand)
    }

    override fun hideNetworkError() {
        val onNetworkConnected = OnNetworkConnectedCommand()
        a.a(onNetworkConnected)

        if (b != null && !b.isEmpty()) {
            for (view in b) {
                view.hideNetworkError()
            }
        } else {
            return
        }

        a.b(onNetworkConnected)
    }

    /**
     * The tag "onNetworkConnected" differs from the method name; the command calls
     * hideNetworkError.
     */
    class OnNetworkConnectedCommand : com.arellomobile.mvp.b.b<RecipesFragmentView>("onNetworkConnected", com.arellomobile.mvp.b.a.a::class.java) {
        override fun a(view: RecipesFragmentView) {
            view.hideNetworkError()
        }
    }

    class RetryCommand : com.arellomobile.mvp.b.b<RecipesFragmentView>("retry", com.arellomobile.mvp.b.a.a::class.java) {
        override fun a(view: RecipesFragmentView) {
            view.onRetry()
        }
    }

    /**
     * The show flag is kept in the command, so a later call to a passes the same value.
     */
    class OnNetworkErrorCommand(val show: Boolean) : com.arellomobile.mvp.b.b<RecipesFragmentView>("onNetworkError", com.arellomobile.mvp.b.a.a::class.java) {
        override fun a(view: RecipesFragmentView) {
            view.showNetworkError(show)
        }
    }

    /**
     * This command and OpenAddRecipeScreenCommand pass b.a.b, while all the other commands pass
     * b.a.a.
     */
    class OpenLoginScreenCommand : com.arellomobile.mvp.b.b<RecipesFragmentView>("openLoginScreen", com.arellomobile.mvp.b.a.b::class.java) {
        override fun a(view: RecipesFragmentView) {
            view.openLoginScreen()
        }
    }

    class OpenAddRecipeScreenCommand : com.arellomobile.mvp.b.b<RecipesFragmentView>("openAddRecipeScreen", com.arellomobile.mvp.b.a.b::class.java) {
        override fun a(view: RecipesFragmentView) {
            view.openAddRecipeScreen()
        }
    }

    /**
     * The show flag is stored, so a later call to a repeats the same visibility.
     */
    class ShowProgressBarCommand(val show: Boolean) : com.arellomobile.mvp.b.b<RecipesFragmentView>("showProgressBar", com.arellomobile.mvp.b.a.a::class.java) {
        override fun a(view: RecipesFragmentView) {
            view.showProgressBar(show)
        }
    }

    class UpdateListCommand : com.arellomobile.mvp.b.b<RecipesFragmentView>("updateList", com.arellomobile.mvp.b.a.a::class.java) {
        override fun a(view: RecipesFragmentView) {
            view.updateList()
        }
    }
}

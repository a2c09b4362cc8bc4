/*
 * Loads favorite recipes page by page into the list inherited from RecipesFragmentPresenter,
 * reading sort and filter choices from preferences, and reports progress and errors through the
 * view state.
 */
package com.solvito.eliquidrecipes.ui.user.favorite

import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragmentPresenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserFavoritesFragmentPresenter : RecipesFragmentPresenter() {

    // Constructor
    init {
        // Injection runs at construction, before attachRecipes or loadRecipes can read preferences
        // or api.
        ELPApp.component.inject(this)
    }

    override fun attachRecipes(recipes: MutableList<Recipe>) {
        // The caller's list object itself is kept, so later clear and addAll calls change that
        // same list.
        allRecipes = recipes
        loadRecipes(0)
    }

    override fun loadRecipes(page: Int) {
        viewState.showProgressBar(true)

        val sort = preferences.getString("sort_type", "byDate")
        val showForks = preferences.getBoolean("show_forks", true)
        val showSingle = preferences.getBoolean("show_single", true)
        val asc = preferences.getBoolean("asc", false)
        // Splits on commas, drops trailing empty entries and trims: "a, b," gives ["a","b"], and
        // the default "" gives an empty array.
        val categories = preferences.getString("categories", "")!!
            .split(",".toRegex()).dropLastWhile { it.isEmpty() }
            .map { it.trim() }
            .toTypedArray<String?>()

        // The request runs on the IO scheduler and results arrive on the main thread; null entries
        // are dropped before onRecipes.
        api.getFavoriteRecipes(30, page, sort!!, showForks, showSingle, asc, categories)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRecipes(page, it!!.filterNotNull()) }, { onError(it) })
    }

    private fun onRecipes(page: Int, list: List<Recipe>) {
        // Page 0 replaces the list, while later pages append to it.
        if (page == 0) allRecipes.clear()
        allRecipes.addAll(list)
        viewState.updateList()
        viewState.showProgressBar(false)
    }

    private fun onError(t: Throwable) {
        viewState.showProgressBar(false)
        connectionManager.handleError(t)
    }
}

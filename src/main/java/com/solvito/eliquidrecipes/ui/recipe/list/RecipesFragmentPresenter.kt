/*
 * Loads pages of recipes from ApiService using sort and filter settings read from
 * SharedPreferences, and writes them into the list the view hands over in attachRecipes.
 * Dependencies are injected in init through ELPApp.component, and attachRecipes has to run before
 * loadRecipes because allRecipes is lateinit. Each load turns the progress bar on, fetches on the
 * io scheduler, then on the main thread replaces the list for page 0 or extends it for later pages
 * before calling updateList. Errors hide the progress bar and go to NetworkMonitor.handleError.
 */
package com.solvito.eliquidrecipes.ui.recipe.list

import android.content.SharedPreferences
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class RecipesFragmentPresenter : MvpPresenter<RecipesFragmentView>() {

    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var database: DatabaseDefinition

    @Inject
    lateinit var connectionManager: NetworkMonitor

    @Inject
    lateinit var preferences: SharedPreferences

    init {
        ELPApp.component.inject(this)
    }

    /**
     * The same instance as the fragment's list, mutated here so the adapter sees the rows.
     */
    protected lateinit var allRecipes: MutableList<Recipe>

    open fun attachRecipes(recipes: MutableList<Recipe>) {
        allRecipes = recipes
        // Registers the view state rather than a view, so network events reach whichever view is
        // attached through it.
        connectionManager.addListener(viewState)
        loadRecipes(0)
    }

    open fun loadRecipes(page: Int) {
        viewState.showProgressBar(true)
        val sort = preferences.getString("sort_type", "byDate")!!
        val showForks = preferences.getBoolean("show_forks", false)
        val showSingle = preferences.getBoolean("show_single", false)
        val asc = preferences.getBoolean("asc", false)
        val steeping = preferences.getInt("steeping", 0)
        // Parses a comma-separated setting: " Beer , Fruit," splits to [" Beer ", " Fruit", ""],
        // the trailing "" is dropped and trimming gives ["Beer", "Fruit"]; an empty setting yields
        // an empty array.
        val categories = preferences.getString("categories", "")!!
                .split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in categories.indices) {
            categories[i] = categories[i].trim { it <= ' ' }
        }
        // retry(3) resubscribes up to three more times before the error reaches the error handler.
        api.getRecipes(DEFAULT_PAGE_SIZE, page, sort, showForks, showSingle, asc, arrayOf<String?>(*categories), steeping)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe({ recipes ->
                    recipes!!.removeAll { it!!.flavors.isEmpty() }
                    // Flavorless recipes were removed just above, so a page of 30 containing 2 of
                    // them adds 28 rows.
                    if (page == 0) {
                        allRecipes.clear()
                    }
                    allRecipes.addAll(recipes.filterNotNull())
                    viewState.updateList()
                    viewState.showProgressBar(false)
                }) { e ->
                    viewState.showProgressBar(false)
                    connectionManager.handleError(e)
                }
    }

    /**
     * Chooses the screen by login state; the view state delivers either command once.
     */
    fun onAddRecipeClick() {
        if (userSession.isLoggedIn()) {
            viewState.openAddRecipeScreen()
        } else {
            viewState.openLoginScreen()
        }
    }

    companion object {
        /**
         * Also the threshold the fragment's loadMore checks before asking for further pages.
         */
        const val DEFAULT_PAGE_SIZE = 30
    }
}

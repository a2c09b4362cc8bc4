/*
 * Drives the recipe search results screen, fetching pages of recipes from the API either by a text
 * query or by one of the stash modes and collecting them into one list that is pushed to the view.
 * Filter settings (sort type, forks, single, ascending, steeping, categories) are kept in
 * SharedPreferences. The setters stage new values in fields, savePreferences writes them and
 * resetFilters writes the defaults. handleIntent starts everything: it registers the view with the
 * network monitor, picks the mode, loads page 0 and syncs the filter controls, and onDestroy
 * removes that listener.
 */
package com.solvito.eliquidrecipes.ui.recipe.search

import android.content.Intent
import android.content.SharedPreferences

import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.SearchEvent
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import java.util.Arrays

import javax.inject.Inject

class SearchResultActivityPresenter : MvpPresenter<SearchResultActivityView>() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var utils: SessionManager
    @Inject lateinit var database: DatabaseDefinition
    @Inject lateinit var connectionManager: NetworkMonitor
    @Inject lateinit var preferences: SharedPreferences

    // 0 = search by query, 1 = mixable by stash, 2 = all by stash
    private var stashMode: Int = 0

    @JvmField var sortBy: String? = null
    private var showForks: Boolean = false
    private var showSingle: Boolean = false
    @JvmField var asc: Boolean = false
    private var steeping: Int = 0
    /**
     * Holds every page loaded so far; a response for page 0 clears it first, and later pages are
     * appended.
     */
    private val recipes = ArrayList<Recipe>()

    /**
     * Staged category selection from the dialog; while empty, showCategories falls back to the
     * stored preference.
     */
    private var categories: List<String> = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }

    companion object {}

    init {
        // Fills the lateinit fields at construction, before any method can read them.
        ELPApp.getComponent().inject(this)
    }

    /**
     * True only when each stored value equals its default; a categories string that is blank after
     * trimming counts as default.
     */
    private fun isDefaultFilter(): Boolean {
        val sortType = preferences.getString("sort_type", "byDate")
        val forks = preferences.getBoolean("show_forks", false)
        val single = preferences.getBoolean("show_single", false)
        val steep = preferences.getInt("steeping", 0)
        val cats = preferences.getString("categories", "")!!
        val asc = preferences.getBoolean("asc", false)
        return sortType == "byDate" && !forks && !single && !asc && cats.trim().isEmpty() && steep == 0
    }

    fun handleIntent(intent: Intent) {
        // Paired with removeListener in onDestroy.
        connectionManager.addListener(viewState)
        val query = intent.getStringExtra("query")
        // Only these two exact strings select stash mode 1 or 2; any other value is a text query,
        // and a missing extra makes query!! throw.
        if (query == "mixByStash" || query == "allByStash") {
            if (query == "mixByStash") stashMode = 1
            if (query == "allByStash") stashMode = 2
            loadRecipesByStash(0)
        } else {
            loadRecipesByQuery(0, query!!)
            stashMode = 0
            Answers.getInstance().logSearch(SearchEvent().putQuery(query))
        }
        // Shows the current list at once, before the asynchronous request returns.
        showRecipes()
        updateView()
    }

    private fun updateView() {
        viewState.setSortType(preferences.getString("sort_type", "byDate")!!)
        viewState.setShowForks(preferences.getBoolean("show_forks", false))
        viewState.setShowSingle(preferences.getBoolean("show_single", false))
        viewState.setAsc(preferences.getBoolean("asc", false))
        setSteeping(preferences.getInt("steeping", 0))
        // Splits on a comma plus optional spaces, matching the ", " separator that savePreferences
        // writes. For example "Fruit, Dessert" gives ["Fruit", "Dessert"], while "" splits to
        // [""], which dropLastWhile turns into an empty list.
        val categories = preferences.getString("categories", "")!!
                .split(",\\s*".toRegex())
                .dropLastWhile { it.isEmpty() }
        viewState.setCategories(categories.toTypedArray())
        viewState.setIsFiltered(!isDefaultFilter())
    }

    fun loadRecipesByQuery(page: Int, query: String) {
        viewState.showProgressBar(true)

        val sortType = preferences.getString("sort_type", "byDate")!!
        val forks = preferences.getBoolean("show_forks", false)
        val single = preferences.getBoolean("show_single", false)
        val asc = preferences.getBoolean("asc", false)
        val cats = preferences.getString("categories", "")!!
        // Splitting on the bare comma and then trimming each part gives the same names as the
        // regex in updateView.
        val categories = cats.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .map { it.trim() }
                .toTypedArray<String?>()

        // Requests pages of 30 starting at page 0, with the filters read fresh from preferences on
        // every call.
        apiService.searchAllRecipes(30, page, query.trim(), sortType, forks, single, asc, categories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<Recipe?>?> { recipeList ->
                    if (page == 0) recipes.clear()
                    recipes.addAll(recipeList!!.filterNotNull())
                    viewState.showProgressBar(false)
                    showRecipes()
                }, Action1<Throwable> { t ->
                    viewState.showProgressBar(false)
                    // On failure the list is left as it was; only the spinner is hidden and the
                    // error is handed to the monitor.
                    connectionManager.handleError(t)
                })

    }

    private fun loadRecipesByStash(page: Int) {
        viewState.showProgressBar(true)

        val sortType = preferences.getString("sort_type", "byDate")!!
        val forks = preferences.getBoolean("show_forks", false)
        val single = preferences.getBoolean("show_single", false)
        val asc = preferences.getBoolean("asc", false)
        val cats = preferences.getString("categories", "")!!
        val categories = cats.split(",".toRegex())
                .dropLastWhile { it.isEmpty() }
                .map { it.trim() }
                .toTypedArray<String?>()

        apiService.searchStashRecipes(30, page, stashMode, sortType, forks, single, asc, categories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<Recipe?>?> { recipeList ->
                    if (page == 0) {
                        recipes.clear()
                        showRecipes()
                    }
                    recipes.addAll(recipeList!!.filterNotNull())
                    viewState.showProgressBar(false)
                    showRecipes()
                }, Action1<Throwable> { t ->
                    viewState.showProgressBar(false)
                    connectionManager.handleError(t)
                })

    }

    /**
     * Passes the same list instance on every call.
     */
    fun showRecipes() = viewState.setRecipes(recipes)

    /**
     * Entry point for paging; in stash mode the query argument is ignored.
     */
    fun loadRecipes(page: Int, query: String) {
        if (stashMode == 0) loadRecipesByQuery(page, query)
        else loadRecipesByStash(page)
    }

    fun setSortBy(sortBy: String) {
        this.sortBy = sortBy
    }

    fun setShowForks(showForks: Boolean) {
        this.showForks = showForks
    }

    fun setShowSingle(showSingle: Boolean) {
        this.showSingle = showSingle
    }

    /**
     * Stores the staged field values rather than re-reading the controls.
     */
    fun savePreferences() {
        preferences.edit()
                .putString("sort_type", sortBy)
                .putBoolean("show_forks", showForks)
                .putBoolean("show_single", showSingle)
                .putBoolean("asc", asc)
                .putInt("steeping", steeping)
                .putString("categories", Arrays.toString(categories.toTypedArray()).replace("\\[|\\]".toRegex(), ""))
                .apply()
        // Tells the view whether the saved filters are now the defaults.
        viewState.apply(isDefaultFilter())
    }

    fun resetFilters() {
        // When the filters are already default, nothing is written and the view is not refreshed.
        if (!isDefaultFilter()) {
            preferences.edit()
                    .putString("sort_type", "byDate")
                    .putBoolean("show_forks", false)
                    .putBoolean("show_single", false)
                    .putBoolean("asc", false)
                    .putInt("steeping", 0)
                    .putString("categories", "")
                    .apply()
            // Pushes the defaults back to the view, and through setSteeping also resets the
            // steeping field to 0.
            updateView()
            viewState.apply(isDefaultFilter())
        }
    }

    fun setAsc(asc: Boolean) {
        this.asc = asc
    }

    /**
     * Prefers the staged selection, so the dialog reopens with unsaved choices.
     */
    fun showCategories() = viewState.openCategoriesDialog(
            if (categories.isEmpty()) {
                preferences.getString("categories", "")!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            } else {
                categories.toTypedArray()
            }
    )

    fun setCategories(categories: List<String>) {
        this.categories = categories
    }

    fun showSteeping() = viewState.showSteepingDialog(steeping)

    /**
     * Keeps the field and the view in step; updateView relies on this to load the stored steeping
     * value into the field.
     */
    fun setSteeping(steeping: Int) {
        this.steeping = steeping
        viewState.setSteeping(steeping)
    }
}

/*
 * Shows a user's recipes inside a navigable catalog tree, with the current catalog's child
 * catalogs and pages of recipes in one list that the fragment passes in. loadRecipes must run
 * first: it injects the fields, connects billing, keeps the list and registers three callbacks on
 * the navigator before navigating to a new Catalog. Each catalog change runs reloadCatalogs, which
 * clears state, fetches child catalogs and then loads page 0 from the API when online or from the
 * local database otherwise. Loaded recipes go both into the list and into catalogs, so the refresh
 * callback can rebuild the list later.
 */
package com.solvito.eliquidrecipes.ui.user.recipe

import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.kotlinextensions.and
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.limit
import com.raizlabs.android.dbflow.kotlinextensions.offset
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.feature.BillingManager
import com.solvito.eliquidrecipes.model.feature.hasPrivilege
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Organizable
import com.solvito.eliquidrecipes.model.entity.PrivilegeType
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.repository.catalog.ApiCatalogRepository
import com.solvito.eliquidrecipes.model.repository.catalog.DbCatalogRepository
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class UserRecipesFragmentPresenter : MvpPresenter<UserRecipesFragmentView>() {

    @Inject
    lateinit var catalogManager: CatalogNavigator
    @Inject
    lateinit var api: ApiService
    @Inject
    lateinit var database: DatabaseDefinition
    @Inject
    lateinit var catalogNetworkRepository: ApiCatalogRepository
    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var catalogLocalRepository: DbCatalogRepository
    @Inject
    lateinit var connectionManager: NetworkMonitor
    @Inject
    lateinit var preferences: SharedPreferences
    @Inject
    lateinit var billingManager: BillingManager

    /**
     * Lateinit, so every method that touches it throws if loadRecipes has not run yet.
     */
    private lateinit var allRecipes: MutableList<Organizable>
    private var recipesSubscription: Subscription? = null
    private var catalogsSubscription: Subscription? = null
    /**
     * Holds every recipe appended by either loader since the last reset, despite its name, so the
     * refresh callback can place them after the catalog rows.
     */
    private val catalogs: MutableList<Organizable> = mutableListOf()

    /**
     * Stays empty until billing connects and queryPurchases returns a list; the payment dialogs
     * get whatever it holds at that moment.
     */
    private var purchases: MutableList<SkuDetails> = mutableListOf()

    fun loadRecipes(recipes: MutableList<Organizable>) {
        // Injection happens here rather than in construction, so the injected fields are usable
        // only after this call.
        ELPApp.component.inject(this)
        billingManager.startConnection(
                listener = {
                    queryPurchases()
                })
        allRecipes = recipes
        // Set before navigateTo, because the row callback is what starts reloadCatalogs and so the
        // first load.
        catalogManager.setListeners(buildCatalogRowAction(), buildMoveFilterAction(), buildRefreshAction())
        catalogManager.navigateTo(Catalog())
    }

    private fun buildRefreshAction(): () -> Unit {
        return {
            allRecipes.clear()
            // Catalog rows go first and recipes after them, the same order whose offset loadPage
            // subtracts.
            allRecipes.addAll(catalogManager.currentCatalog.catalogs)
            allRecipes.addAll(catalogs)
            viewState.updateList()
        }
    }

    private fun buildMoveFilterAction(): (Catalog, Int, String?) -> Unit {
        // Reloads only when position is 2, the catalog is a direct child of the shown one, and the
        // result code is not move_to_trash; a null code also reloads.
        return { catalog, position, resultCode ->
            if (position == 2 && catalog.parentId == catalogManager.currentCatalog.id && resultCode != "move_to_trash") {
                // The recipes moved here are loaded with the others from the first page, after a reset.
                reloadCatalogs()
            }
        }
    }

    private fun buildCatalogRowAction(): (Catalog, SpannableStringBuilder) -> Unit {
        return { catalog, path ->
            viewState.setCurrentCatalog(catalog.name)
            viewState.showBackButton(!catalogManager.isAtRoot())
            viewState.setPath(path)
            reloadCatalogs()
        }
    }

    fun isEditable(): Boolean {
        return catalogManager.isAtRoot()
    }

    fun refreshCatalogState() {
        catalogManager.goBack()
        viewState.showBackButton(!catalogManager.isAtRoot())
    }

    fun reloadCatalogs() {
        viewState.showProgressBar(false)
        // Unsubscribing here drops in-flight page loads, so their results cannot land in the list
        // after it is emptied for the new catalog.
        resetRecipes()
        viewState.showProgressBar(true)
        catalogLocalRepository.getChildCatalogs(parentId = catalogManager.currentCatalog.id, onSuccess = {
            catalogManager.refresh()
            loadPage(0)
        })
    }

    /**
     * For example, with 4 child catalogs position 10 gives page 6, while positions 4 and below
     * pass through unchanged.
     */
    fun loadPage(position: Int) {
        // Positions past the catalog rows count only the recipes
        val page = if (position > catalogManager.currentCatalog.catalogs.size)
            position - catalogManager.currentCatalog.catalogs.size
        else position
        viewState.showProgressBar(true)
        if (connectionManager.isOnline) {
            loadPageFromApi(page)
        } else {
            loadPageFromDatabase(page)
        }
    }

    /**
     * The query runs on the calling thread and returns at most 30 of the session user's recipes in
     * the current catalog, skipping page rows, so page is used directly as a row offset.
     */
    private fun loadPageFromDatabase(page: Int) {
        (SQLite.select() from Recipe::class where
                (Recipe_Table.user_id eq userSession.user.id) and
                (Recipe_Table.catalogId eq catalogManager.currentCatalog.id) limit
                30 offset
                page).queryList().apply {
                    recipesSubscription = Observable.from(this)
                            .subscribeOn(Schedulers.io())
                            .doOnNext(FlavorsLoader)
                            .toList()
                            .observeOn(AndroidSchedulers.mainThread())
                            .retry(3L)
                            .subscribe({
                                // this is the list from apply, not the emitted one; both hold the
                                // same recipes because doOnNext leaves them unchanged.
                                catalogs.addAll(this)
                                allRecipes.addAll(this)
                                viewState.showProgressBar(false)
                                viewState.updateList()
                            }, {
                                viewState.showProgressBar(false)
                            })
                }
    }

    private fun loadPageFromApi(page: Int) {
        val user = userSession.user.id
        // With no stored preferences the search sorts by date, descending.
        val value = preferences.getString("sort_type", "byDate")
        val ascending = preferences.getBoolean("asc", false)
        // Asks for 30 recipes per page, forks and single recipes alike, with no category filter,
        // limited to the current catalog.
        recipesSubscription = api.searchUserRecipesWithFilter(user, 30, page,
                value!!,
                showForks = true, showSingle = true, asc = ascending, categories = emptyArray(), catalog = catalogManager.currentCatalog.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Null entries are dropped before the recipes are added to both lists.
                    catalogs.addAll(it!!.filterNotNull())
                    allRecipes.addAll(it.filterNotNull())
                    viewState.showProgressBar(false)
                    viewState.updateList()
                }, {
                    viewState.showProgressBar(false)
                    connectionManager.handleError(it)
                })
    }

    fun onAddCatalogClicked() {
        // Users with the CATALOGS privilege may always add; others only at root with fewer than
        // three child catalogs. For example, at root with 3 catalogs the count dialog appears, and
        // inside any catalog the level dialog does.
        val catalogsSize = catalogManager.currentCatalog.catalogs.size
        // Root is detected here by id 0, not by isAtRoot as elsewhere.
        val isRoot = catalogManager.currentCatalog.id.equals(0L)
        if (userSession.user.hasPrivilege(PrivilegeType.CATALOGS)) {
            viewState.showAddCatalogDialog()
        } else if (!isRoot) {
            viewState.showPaymentRequiredDialog(R.string.catalog_level_restriction, purchases)
        } else if (catalogsSize >= 3) {
            viewState.showPaymentRequiredDialog(R.string.catalog_count_restriction, purchases)
        } else {
            viewState.showAddCatalogDialog()
        }
        // Logged on every click, whichever dialog was shown.
        ELPApp.analytics.logEvent("add_catalog", Bundle())
    }

    private fun resetRecipes() {
        recipesSubscription?.unsubscribe()
        catalogsSubscription?.unsubscribe()
        catalogs.clear()
        allRecipes.clear()
        // The view is told at once, so the emptied list shows while loading restarts.
        viewState.updateList()
    }

    override fun onDestroy() {
        super.onDestroy()
        recipesSubscription?.unsubscribe()
        catalogsSubscription?.unsubscribe()
        // Besides dropping both loads, the navigator is reset when the presenter is destroyed.
        catalogManager.reset()
    }

    fun moveRecipes(selectedRecipes: List<Long>, catalog: Catalog) {
        // The server link runs first; only on success is the list reloaded, the local rows given
        // the new catalogId and action mode closed.
        catalogNetworkRepository.link(entry = catalog, recipesIds = selectedRecipes, onSuccess = {
            reloadCatalogs()
            (SQLite.update(Recipe::class.java).set(Recipe_Table.catalogId.eq(catalog.id))
                    .where(Recipe_Table.id.`in`(selectedRecipes)))
                    .execute()
            viewState.switchActionMode(false, 0)
        }, onError = {
            viewState.showErrorPlaceRecipes()
        })
        // Logged on every call, before the server answers.
        ELPApp.analytics.logEvent("move_recipes", Bundle())
    }

    // Reads the flavors on the background scheduler so they are loaded before the list is shown
    private object FlavorsLoader : Action1<Recipe> {
        /**
         * The value is discarded; only the read matters, and doOnNext makes it on the io
         * scheduler.
         */
        override fun call(recipe: Recipe) {
            recipe.flavors
        }

    }

    private fun queryPurchases() {
        // Asks for in-app purchases of feature_catalogs; a null list leaves the previous purchases
        // in place.
        billingManager.queryPurchases("inapp", listOf("feature_catalogs")) { _, list ->
            list?.also { purchases = list }
        }
    }
}

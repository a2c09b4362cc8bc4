/*
 * Drives a flavor details screen. It takes a flavor id from the launching intent, loads pages of
 * recipes that use the flavor with filters stored in SharedPreferences, and binds the flavor from
 * the local database. It then fetches the flavor from the API, saves it, and binds it again. Stash
 * changes go to the API, and the user it returns replaces the stored stash and the session's
 * stash. loadMode records the last request so retryLoading can repeat it after NetworkMonitor
 * reports an error. The filter setters only stage values until savePreferences writes them and
 * reloads the first page.
 */
package com.solvito.eliquidrecipes.ui.flavor.details

import android.content.Intent
import android.content.SharedPreferences
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.AggregatedScore
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Flavor_Table
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.storage.FlavorStorage
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.ui.dialog.stashleft.StashLeftDialogFragment
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Also the listener of the stash amount dialog, though only onAmountChanged has a body.
 */
@InjectViewState
class FlavorDetailsActivityPresenter : MvpPresenter<FlavorDetailsActivityView>(), StashLeftDialogFragment.Listener {

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var database: DatabaseDefinition

    @Inject
    lateinit var connectionManager: NetworkMonitor

    @Inject
    lateinit var preferences: SharedPreferences

    // Set by bindFlavorView; until then the actions that read it do nothing.
    private lateinit var flavor: Flavor
    /**
     * Stays 0 when the intent has no "id" extra and the link's last segment does not parse as an
     * Int.
     */
    private var flavorId: Long = 0
    /**
     * Holds 0 for flavor, 1 for recipes, 2 for stash amount or 3 for stash delete. Each request
     * sets it when it starts, and retryLoading picks the request to repeat from it.
     */
    private var loadMode = 0
    /**
     * Remembered so that a retry asks for the same recipe page again.
     */
    private var page = 0
    /**
     * Last amount from the stash dialog, which a mode 2 retry sends again.
     */
    private var rating = 0.0
    /**
     * These staged filter values start from preferences in applyPreferencesToView, change through
     * the setters, and reach preferences only in savePreferences.
     */
    private var showForks = false
    private var showSingle = false
    private var asc = false
    private var steeping = 0
    private var recipes: MutableList<Recipe> = mutableListOf()
    private var categories = arrayListOf<String>()
    private var sortBy = "byDate"
    /**
     * Binding can happen twice, from the database and then from the API, and this flag lets only
     * the first bind log the content view.
     */
    private var firstBind = true

    /**
     * Reads the stored preferences rather than the staged fields, so unsaved edits do not count.
     * Categories stored as whitespace only still trim to empty and count as default.
     */
    private val isDefaultFilter: Boolean
        get() {
            return preferences.getString("sort_type", "byDate") == "byDate" &&
                    !preferences.getBoolean("show_forks", false) &&
                    !preferences.getBoolean("show_single", false) &&
                    !preferences.getBoolean("asc", false) &&
                    preferences.getString("categories", "")!!.trim().isEmpty() &&
                    preferences.getInt("steeping", 0) == 0
        }

    fun initialize(intent: Intent, recipes: List<Recipe>) {
        // Keeps this same list object and clears or appends to it as recipe pages arrive.
        this.recipes = recipes as MutableList<Recipe>
        // Must run before anything touches the injected fields below.
        ELPApp.getComponent().inject(this)
        applyPreferencesToView()
        // Removed again in onDestroy.
        connectionManager.addListener(viewState)
        if (intent.hasExtra("id")) {
            flavorId = intent.getLongExtra("id", 0)
        } else {
            val action = Intent.ACTION_VIEW
            val data = intent.dataString
            if (action == Intent.ACTION_VIEW && data != null) {
                try {
                    // the flavor id is the last path segment of the link
                    val id = data.substring(data.lastIndexOf("/") + 1)
                    // For a link ending in "/flavor/123", the substring is "123" and the id is
                    // 123. A non-numeric or out-of-range segment is only printed, and flavorId
                    // stays 0.
                    flavorId = Integer.parseInt(id).toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        // Recipes load first and bindFlavorView reads the local database. When the flavor is not
        // stored yet, binding waits for loadFlavor, which refreshes the stored copy and binds it.
        loadRecipes(0)
        bindFlavorView()
        loadFlavor()
    }

    /**
     * Requests pages of 30 using the stored filters, not the staged ones. Page 0 replaces the list
     * and later pages are appended.
     */
    fun loadRecipes(page: Int) {
        this.page = page
        loadMode = 1
        viewState.showProgressBar(true)
        val sortType = preferences.getString("sort_type", "byDate")!!
        val showForks = preferences.getBoolean("show_forks", false)
        val showSingle = preferences.getBoolean("show_single", false)
        val asc = preferences.getBoolean("asc", false)
        val categories = preferences.getString("categories", "")!!.split(",".toRegex()).dropLastWhile({ it.isEmpty() })
        apiService.searchRecipesByFlavor(
                flavorId,
                30,
                page,
                sortType,
                showForks,
                showSingle,
                asc,
                categories.map(String::trim).toTypedArray()
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A first page starts the list over, so a reload after a filter change does
                    // not mix in old results.
                    if (page == 0) {
                        recipes.clear()
                    }
                    // Null entries in the response are dropped before they reach the view.
                    recipes.addAll(it!!.filterNotNull())
                    viewState.setRecipes(recipes)
                    viewState.showProgressBar(false)
                }, {
                    // Failures hide the progress bar and go to the network monitor, which can lead
                    // to retryLoading.
                    viewState.showProgressBar(false)
                    connectionManager.handleError(it)
                })
    }

    private fun bindFlavorView(fetched: Flavor? = null) {
        // A flavor missing from the database leaves the view unbound until loadFlavor binds it.
        flavor = fetched ?: queryFlavor() ?: return
        viewState.setFlavor(flavor)
        // The taste and manufacturer setters are skipped when the flavor has no taste or
        // manufacturer, so the view keeps whatever it showed before.
        with(flavor.taste) {
            if (this != null) {
                viewState.setTasteId(flavor.taste!!.id)
                viewState.setTasteName(flavor.taste!!.name)
                viewState.setTasteImage(ImageUrls.getTasteImageUrl(flavor.taste!!.imageId, ""))
            }
        }
        with(flavor.manufacturer) {
            if (this != null) {
                viewState.setManufacturerId(flavor.manufacturer!!.id)
                viewState.setManufacturerImage(ImageUrls.getManufacturerImageUrl(flavor.manufacturer!!.id))
                viewState.setManufacturerName(flavor.manufacturer!!.name + getManufacturerSuffix(flavor.manufacturer!!))
            }
        }
        viewState.setDataSheet(flavor.dataSheet)
        viewState.setAlerts(flavor.alerts.size)
        viewState.setAvatar(ImageUrls.getUserAvatarUrl(userSession.user))
        // Membership relies on Flavor equality against the session user's stash.
        viewState.setFlavorInStash(userSession.user.stash.contains(flavor))
        showCommentsCount(flavor.comments)
        showScore(flavor.score!!)
        // Logs the view once, whichever bind comes first.
        if (firstBind) {
            Answers.getInstance().logContentView(
                    ContentViewEvent()
                            .putContentName("${flavor.taste?.name}. ${flavor.manufacturer?.name}")
                            .putContentType("Flavor")
                            .putContentId("flavor-${flavor.id}")
            )
            firstBind = false
        }
    }

    /**
     * Saves the fetched flavor before binding it, so later database reads see the fresh copy.
     */
    fun loadFlavor() {
        loadMode = 0
        apiService.getFlavor(flavorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    FlavorStorage(database).saveFlavor(it!!)
                    bindFlavorView(it)
                }, {
                    connectionManager.handleError(it)
                })
    }

    /**
     * When logged out, the own score is sent as -1 and the score and stash locks are shown.
     */
    private fun showScore(score: AggregatedScore) {
        val own = if (userSession.isLoggedIn) score.own else -1
        viewState.showLockScore(!userSession.isLoggedIn)
        viewState.showLockStash(!userSession.isLoggedIn)
        viewState.setScore(score.avg, own, score.scores)
    }

    /**
     * A manufacturer named "Acme" with short name "ACME" gets "", because the case-insensitive
     * match succeeds. The name "Acme Flavors" with short name "AF" gets " (AF)".
     */
    private fun getManufacturerSuffix(manufacturer: Manufacturer): String {
        return if (manufacturer.name.toLowerCase() == manufacturer.shortName.toLowerCase())
            ""
        else
            " (" + manufacturer.shortName + ")"
    }

    /**
     * A positive count shows the plural label. Zero or below shows the add-comment label and shows
     * the lock only for a logged-out user.
     */
    private fun showCommentsCount(count: Int) {
        if (count > 0)
            viewState.setComments(R.plurals.comments, count)
        else {
            viewState.setComments(R.string.add_comment, 0)
            viewState.showLockComments(!userSession.isLoggedIn)
        }
    }

    /**
     * Returns null when the flavor has not been stored locally yet.
     */
    private fun queryFlavor(): Flavor? {
        return SQLite.select()
                .from(Flavor::class.java)
                .where(Flavor_Table.id.eq(flavorId))
                .querySingle()
    }

    /**
     * With no comments, a logged-out user is sent to login. Otherwise the comments screen opens.
     */
    fun updateCommentsVisibility() {
        if (!::flavor.isInitialized) return
        if (flavor.comments <= 0 && !userSession.isLoggedIn) {
            viewState.openLoginScreen()
        } else {
            viewState.openCommentsScreen()
        }
    }

    /**
     * Only a logged-in user gets the rating dialog.
     */
    fun updateStashVisibility() {
        if (userSession.isLoggedIn) {
            viewState.showRatingDialog()
        } else {
            viewState.openLoginScreen()
        }
    }

    fun showAlerts() {
        if (!::flavor.isInitialized) return
        viewState.showAlertsDialog(flavor.alerts.map { it.alert })
    }

    /**
     * A logged-out user gets the login screen, and loadMode is left as it was.
     */
    fun rateFlavor(amount: Double) {
        if (userSession.isLoggedIn) {
            loadMode = 2
            apiService.changeStashAmount(flavorId, amount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        applyUser(it!!)
                    }, {
                        connectionManager.handleError(it)
                    })
        } else {
            viewState.openLoginScreen()
        }
    }

    /**
     * Unlike rateFlavor, this runs without a login check.
     */
    fun refreshStash() {
        loadMode = 3
        apiService.deleteStashItem(flavorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applyUser(it!!)
                }, {
                    connectionManager.handleError(it)
                })
    }

    /**
     * Persists the returned stash and copies it into the session user. It updates the stash
     * indicator only once a flavor has been bound.
     */
    private fun applyUser(user: User) {
        val userPersister = UserPersister(database)
        userPersister.replaceStashes(listOf(user))
        userSession.user.stash = user.stash
        if (!::flavor.isInitialized) return
        viewState.setFlavorInStash(userSession.user.stash.contains(flavor))
    }

    /**
     * Any other loadMode value does nothing.
     */
    fun retryLoading() {
        when (loadMode) {
            0 -> loadFlavor()
            1 -> loadRecipes(page)
            2 -> rateFlavor(rating)
            3 -> refreshStash()
        }

    }

    /**
     * The dialog's id is ignored, and the request always uses this screen's flavorId.
     */
    override fun onAmountChanged(id: Long, amount: Double) {
        rating = amount
        rateFlavor(amount)
    }

    override fun onDismissed() {
    }

    override fun onDelete(flavor: Flavor) {
    }

    fun showRatingDialog() {
        if (userSession.isLoggedIn)
            viewState.openAddToMyStashDialog()
        else
            viewState.openLoginScreen()
    }

    /**
     * Copies the stored filters into the staged fields and the view. Categories sent to the view
     * are split on a comma plus any following whitespace, so "a, b" becomes ["a", "b"].
     */
    private fun applyPreferencesToView() {
        sortBy = preferences.getString("sort_type", "byDate")!!
        showForks = preferences.getBoolean("show_forks", false)
        showSingle = preferences.getBoolean("show_single", false)
        asc = preferences.getBoolean("asc", false)
        steeping = preferences.getInt("steeping", 0)
        categories = ArrayList(preferences.getString("categories", "")!!.split(",".toRegex()).dropLastWhile({ it.isEmpty() }).map(String::trim))
        viewState.setSortType(preferences.getString("sort_type", "byDate")!!)
        viewState.setShowForks(preferences.getBoolean("show_forks", false))
        viewState.setShowSingle(preferences.getBoolean("show_single", false))
        viewState.setAsc(preferences.getBoolean("asc", false))
        viewState.setSteeping(preferences.getInt("steeping", 0))
        viewState.setCategories(preferences.getString("categories", "")!!.split(",\\s*".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray())
        // Marks the filter as active when any stored value differs from its default.
        viewState.setIsFiltered(!isDefaultFilter)
    }

    /**
     * Like the other plain setters, this only stages the value. Nothing is stored or reloaded
     * until savePreferences.
     */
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
     * Unlike the other setters, this also pushes the value to the view right away.
     */
    fun setSteeping(steeping: Int) {
        this.steeping = steeping
        viewState.setSteeping(steeping)
    }

    /**
     * Categories are stored from the list's toString with the brackets removed, so ["a", "b"] is
     * saved as "a, b". Then the view is told whether filtering is active and the first page
     * reloads.
     */
    fun savePreferences() {
        preferences
                .edit()
                .putString("sort_type", sortBy)
                .putBoolean("show_forks", showForks)
                .putBoolean("show_single", showSingle)
                .putBoolean("asc", asc)
                .putInt("steeping", steeping)
                .putString("categories", categories.toString().replace("\\[|\\]".toRegex(), ""))
                .apply()
        viewState.apply(!isDefaultFilter)
        loadRecipes(0)
    }

    /**
     * Does nothing when the stored filters are already default. Otherwise it writes the defaults,
     * refreshes the staged fields and view, and reloads page 0.
     */
    fun resetFilters() {
        if (!isDefaultFilter) {
            preferences
                    .edit()
                    .putString("sort_type", "byDate")
                    .putBoolean("show_forks", false)
                    .putBoolean("show_single", false)
                    .putBoolean("asc", false)
                    .putInt("steeping", 0)
                    .putString("categories", "")
                    .apply()

            steeping = 0
            applyPreferencesToView()
            viewState.apply(!isDefaultFilter)
            loadRecipes(0)
        }
    }

    fun setAsc(asc: Boolean) {
        this.asc = asc
    }

    /**
     * Uses the staged categories when any are staged. Otherwise it splits the stored string on
     * bare commas without trimming.
     */
    fun showCategories() {
        val chosen = if (categories.isEmpty())
            preferences.getString("categories", "")!!.split(",".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
        else
            categories.toTypedArray()
        viewState.openCategoriesDialog(chosen)
    }

    /**
     * Keeps the caller's list object itself, which savePreferences later serializes.
     */
    fun setCategories(categories: ArrayList<String>) {
        this.categories = categories
    }

    /**
     * Opens the picker at the staged steeping value, which may not be saved yet.
     */
    fun showSteepingPicker() {
        viewState.showSteepingDialog(steeping)
    }

    /**
     * Unregisters the view added in initialize, so the monitor stops sending events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }

    companion object
}

/*
 * Keeps the main screen's recipe filters, user menu and rating prompt in step with
 * SharedPreferences, and pushes them to the view through viewState. densityDpi must run first: it
 * injects the session, network monitor and preferences, then loads the stored filters, the profile
 * and the rating check. The setters only change in-memory fields, and saveSettings writes all of
 * them to preferences at once. isDefaultFilter reads preferences, never the fields. Categories are
 * kept as a comma-separated string in preferences and as a list or array elsewhere.
 */
package com.solvito.eliquidrecipes.ui.main

import android.content.SharedPreferences
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager
import java.util.Arrays
import javax.inject.Inject

class MainActivityPresenter : MvpPresenter<MainActivityView>() {
    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var connectionManager: NetworkMonitor
    @Inject
    lateinit var preferences: SharedPreferences


    /**
     * Pending filter values. Only the setters below change them and saveSettings writes them out;
     * nothing in this class loads them from preferences.
     */
    private var sortBy: String? = null
    private var showForks = false
    private var showSingle = false
    private var asc = false
    private var steeping = 0
    private var categories = mutableListOf<String>()

    /**
     * Must be the first call. inject fills the lateinit fields that every other method reads, and
     * reading one before that throws UninitializedPropertyAccessException.
     */
    fun densityDpi() {
        ELPApp.component.inject(this)
        connectionManager.addListener(null)
        loadSettingsToView()
        loadUserProfile()
        checkRateDialog()
    }

    /**
     * Counts calls in rate_times while rate is below 1, and shows the dialog once the count
     * reaches rate_next_time. From empty preferences, the first call sets next to 30 and times to
     * 1. Times reaches 30 after 30 calls, and the 31st call shows the dialog without incrementing.
     */
    private fun checkRateDialog() {
        val rated = preferences.getInt("rate", 0)
        val times = preferences.getInt("rate_times", 0)
        val next = preferences.getInt("rate_next_time", 0)
        // Both zero checks keep a fresh install, with times 0 and next 0, from matching 0 >= 0.
        if (times != 0 && next != 0 && times >= next) {
            viewState.showRateDialog()
        } else {
            if (next == 0) {
                preferences.edit().putInt("rate_next_time", 30).apply()
            }
            if (rated < 1) {
                preferences.edit().putInt("rate_times", times + 1).apply()
            }
        }
    }

    private fun loadSettingsToView() {
        viewState.setSortType(preferences.getString("sort_type", "byDate")!!)
        viewState.setShowForks(preferences.getBoolean("show_forks", false))
        viewState.setShowSingle(preferences.getBoolean("show_single", false))
        viewState.setAsc(preferences.getBoolean("asc", false))
        viewState.setSteeping(preferences.getInt("steeping", 0))
        // Stored as "a, b", which splits on a comma plus optional spaces into [a, b]. For the
        // empty default, split yields one empty string, which dropLastWhile removes, leaving an
        // empty array.
        val cat = preferences.getString("categories", "")
        viewState.setCategories(cat!!.split(",\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
        // isDefaultFilter re-reads preferences, so this flag matches the values pushed just above.
        viewState.setIsFiltered(!isDefaultFilter)
    }

    //загрузить данные профиля пользователя
    fun loadUserProfile() {
        if (userSession == null) return
        viewState.showUserMenu(userSession.isLoggedIn)
        viewState.showAvatar(ImageUrls.getUserAvatarUrl(userSession.user))
        viewState.showFeedItem(userSession.isLoggedIn)

        // The terms dialog needs all three: a logged-in user, isTos false in that user's settings,
        // and the stored tos flag true.
        if (userSession.isLoggedIn) {
            if (!userSession.user.settings.isTos) {
                val tos = preferences.getBoolean("tos", false)
                if (tos) {
                    viewState.showTosDialog()
                }
            }
        }
    }

    fun refreshUserMenu() {
        viewState.showUserProfile(userSession.isLoggedIn)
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
     * Unlike the other setters, this one also sends the value to the view at once.
     */
    fun setSteeping(steeping: Int) {
        this.steeping = steeping
        viewState.setSteeping(steeping)
    }

    /**
     * All six fields are written together, so each one replaces its stored value, whatever it
     * currently holds.
     */
    fun saveSettings() {
        // For categories, Arrays.toString gives "[a, b]", and stripping the brackets leaves "a,
        // b", the form loadSettingsToView splits back. An empty list gives "[]" and so "".
        preferences.edit()
                .putString("sort_type", sortBy)
                .putBoolean("show_forks", showForks)
                .putBoolean("show_single", showSingle)
                .putBoolean("asc", asc)
                .putInt("steeping", steeping)
                .putString("categories", Arrays.toString(categories.toTypedArray()).replace("\\[|\\]".toRegex(), ""))
                .apply()
        // SharedPreferences.apply updates the in-memory values before returning, so
        // isDefaultFilter already sees what was just written.
        viewState.apply(isDefaultFilter)
    }


    /**
     * True only when all six stored values equal the defaults that resetFilters writes. Categories
     * count as empty when only characters up to ' ' remain, because trim drops them.
     */
    private val isDefaultFilter: Boolean
        get() {
            val pSortBy = preferences.getString("sort_type", "byDate")
            val pShowForks = preferences.getBoolean("show_forks", false)
            val pShowSingle = preferences.getBoolean("show_single", false)
            val pSteeping = preferences.getInt("steeping", 0)
            val pCategories = preferences.getString("categories", "")
            val pAsc = preferences.getBoolean("asc", false)

            return pSortBy == "byDate" && !pShowForks && !pShowSingle && !pAsc && pCategories!!.trim { it <= ' ' }.isEmpty() && pSteeping == 0
        }

    /**
     * Does nothing when preferences already hold the defaults. Otherwise it writes them, pushes
     * them to the view and calls apply with true. The in-memory fields keep their values.
     */
    fun resetFilters() {
        if (!isDefaultFilter) {
            preferences.edit()
                    .putString("sort_type", "byDate")
                    .putBoolean("show_forks", false)
                    .putBoolean("show_single", false)
                    .putBoolean("asc", false)
                    .putInt("steeping", 0)
                    .putString("categories", "")
                    .apply()
            loadSettingsToView()
            viewState.apply(isDefaultFilter)
        }
    }

    fun openPlacesScreen() {
        viewState.openPlacesScreen()
    }

    fun setAsc(isAsc: Boolean) {
        this.asc = isAsc
    }

    /**
     * Prefers the categories picked through setCategories. When that list is empty, it falls back
     * to the stored string, split as in loadSettingsToView.
     */
    fun openCategoriesDialog() {
        val catArr: Array<String> = if (categories.isEmpty()) {
            val cat = preferences.getString("categories", "")
            cat!!.split(",\\s*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        } else {
            categories.toTypedArray()
        }
        viewState.openCategoriesDialog(catArr)
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up in
     * saveSettings and openCategoriesDialog.
     */
    fun setCategories(categories: MutableList<String>) {
        this.categories = categories
    }

    fun showSteepingDialog() {
        viewState.showSteepingDialog(steeping)
    }

    /**
     * Does the same pushes as densityDpi without injection or the rate check, so densityDpi must
     * have run before it.
     */
    fun reload() {
        loadUserProfile()
        loadSettingsToView()
    }
}

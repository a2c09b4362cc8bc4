/*
 * Runs the main screen. The start-side drawer swaps fragments in and out, the end-side drawer
 * edits recipe sort and filter settings, and the presenter drives both. User actions go to the
 * presenter's setters, and the presenter answers through the view methods here (setSortType,
 * setIsFiltered, setApplyEnabled and others). The flags filterActive, filterVisible and online
 * hold the shared state. Methods change them and then call invalidateOptionsMenu, so
 * onPrepareOptionsMenu can redraw the filter item. The presenter must be bound before onCreate
 * reaches presenter.start().
 */
package com.solvito.eliquidrecipes.ui.main

import android.app.Activity
import android.content.res.Resources
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.crashlytics.android.Crashlytics
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.FragmentNavigator
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesDialog
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.ui.dialog.tos.TosDialog
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.showOrHide
import java.util.Locale
import de.hdodenhof.circleimageview.CircleImageView
import com.solvito.eliquidrecipes.base.BaseFragment
import com.solvito.eliquidrecipes.base.FilterableFragment
import com.solvito.eliquidrecipes.ui.user.recipe.UserRecipesFragment
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : MvpNetworkActivity(),
        NavigationView.OnNavigationItemSelectedListener,
        CategoriesDialog.CategoriesSelectListener,
        InputDialog.InputCallback,
        MainActivityView {

    // Set by the binder in MainActivityPresentersBinder. Because it is lateinit, reading it before
    // that binding throws UninitializedPropertyAccessException, and onCreate reads it right away.
    lateinit var presenter: MainActivityPresenter

    // Kept in a field so that onDestroy removes the same instance that onCreate added.
    private lateinit var toggle: DrawerLayout.DrawerListener
    // Chooses the filter icon, where true shows ic_filter_active. Only setIsFiltered and
    // setApplyEnabled set it.
    private var filterActive = false
    // Allows the filter menu item to show. Only the recipes, favorites and my recipes paths set it
    // to true; every other drawer item clears it.
    private var filterVisible = true
    // Starts true, so onCreate opens the recipes list. switchMode overwrites it. It also gates the
    // feed item, the filter item and the return to recipes on back.
    private var online = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)

        // Only opening a drawer has any effect: it hides the soft keyboard.
        toggle = object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
                Navigator.hideKeyboard(this@MainActivity)
            }

            override fun onDrawerClosed(view: View) {
            }
        }
        presenter.densityDpi()
        drawerLayout.addDrawerListener(toggle)
        title = HtmlUtils.toSpanned("E·LIQUID<b>RECIPES</b>")

        navView.setNavigationItemSelectedListener(this)

        // showAvatar looks up the avatar in this same first header view.
        val header = navView.getHeaderView(0)
        header.findViewById<CircleImageView>(R.id.userAvatar)!!.setOnClickListener { performAvatarAction() }

        // The recipes list is the first screen while online still holds its initial true.
        if (online) FragmentNavigator.showRecipes(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the presenter can push
        // its state to the views again.
        presenter.reload()
    }

    // A signed-in user sees the user group, feed and favorites. The login group is set to the
    // inverse, so only one of the two groups shows.
    override fun showUserMenu(show: Boolean) {
        navView.menu.setGroupVisible(R.id.user_menu, show)
        navView.menu.findItem(R.id.feed).isVisible = show
        navView.menu.findItem(R.id.favorite_recipes).isVisible = show
        navView.menu.setGroupVisible(R.id.user_login, !show)
    }

    override fun showAvatar(url: String?) {
        // A non-null url is loaded through Picasso, with the placeholder shown until the image
        // arrives. A null url sets the placeholder directly.
        if (url != null) {
            Picasso.get().load(url).placeholder(R.drawable.no_user_photo).into(navView.getHeaderView(0).findViewById<CircleImageView>(R.id.userAvatar))
        } else {
            // An OutOfMemoryError while setting the placeholder is logged and the old image stays,
            // so the app does not end.
            try {
                navView.getHeaderView(0).findViewById<CircleImageView>(R.id.userAvatar)!!.setImageResource(R.drawable.no_user_photo)
            } catch (e: OutOfMemoryError) {
                Crashlytics.logException(e)
            }
        }
    }

    override fun showUserProfile(hasAccount: Boolean) {
        if (hasAccount) {
            Navigator.openUserAccount(this)
        } else {
            Navigator.openSignIn(this)
        }
    }

    override fun showFeedItem(show: Boolean) {
        // The feed stays hidden offline even when the presenter asks to show it.
        navView.menu.findItem(R.id.feed).isVisible = show && online
    }

    override fun setSortType(sortType: String) {
        // Maps the presenter's sort key to a radio button, and every unmatched key, "byFavorites"
        // among them, selects favorites. Checking a button fires its checked-change listener, so
        // onSortTypeChanged sends the key back to the presenter.
        when (sortType) {
            "byDate" -> sortRadioByDate.isChecked = true
            "byUpdatedDate" -> sortRadioByUpdatedDate.isChecked = true
            "byName" -> sortRadioByName.isChecked = true
            "byScore" -> sortRadioByRating.isChecked = true
            else -> sortRadioByFavorites.isChecked = true
        }
    }

    override fun setShowForks(showForks: Boolean) {
        showForksSwitch.isChecked = showForks
    }

    override fun setShowSingle(showSingle: Boolean) {
        showSingleSwitch.isChecked = showSingle
    }

    override fun onBackPressed() {
        // The user recipes screen has no search of its own to close, so back never stops there.

        // Back runs down a fixed order: close the start drawer, then the end drawer. After that it returns to recipes when that list is missing and the app is
        // online. Otherwise the default back runs. For example, online on the flavors screen with
        // both drawers closed, back shows recipes and unlocks the filter drawer instead of
        // leaving.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        } else if (supportFragmentManager.findFragmentByTag("recipes") == null && online) {
            FragmentNavigator.showRecipes(supportFragmentManager)
            filterVisible = true
            filter.visibility = View.VISIBLE
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
            invalidateOptionsMenu()
        } else {
            super.onBackPressed()
        }
    }

    // Runs after each invalidateOptionsMenu. findItem may return null before the filter menu is
    // inflated, which is why the safe calls are used.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.filterItem)?.isVisible = filterVisible && online
        menu.findItem(R.id.filterItem)?.setIcon(if (filterActive) R.drawable.ic_filter_active else R.drawable.ic_filter)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button shows the ic_menu indicator set in onCreate. navViewRight is the
            // end-side filter drawer.
            android.R.id.home -> drawerLayout.openDrawer(GravityCompat.START)
            R.id.filterItem -> {
                Navigator.hideKeyboard(this)
                drawerLayout.openDrawer(navViewRight)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // By default the filter is hidden and the end drawer is locked closed. Only favorites and
        // recipes turn them back on, and my recipes sets its own lock in showMyRecipesIfNeeded.
        filterVisible = false
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
        when (item.itemId) {
            R.id.favorite_recipes -> {
                filterVisible = true
                filter.visibility = View.VISIBLE
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
                FragmentNavigator.showFavoriteRecipes(supportFragmentManager)
            }
            R.id.features -> FragmentNavigator.showFeatures(supportFragmentManager)
            R.id.feed -> FragmentNavigator.showFeed(supportFragmentManager)
            R.id.flavors -> FragmentNavigator.showFlavors(supportFragmentManager)
            R.id.login -> Navigator.openSignIn(this)
            R.id.manufacturers -> FragmentNavigator.showManufacturers(supportFragmentManager)
            R.id.my_recipes -> showMyRecipesIfNeeded()
            R.id.places -> presenter.openPlacesScreen()
            R.id.recipes -> {
                filterVisible = true
                filter.visibility = View.VISIBLE
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
                FragmentNavigator.showRecipes(supportFragmentManager)
            }
            R.id.stash -> FragmentNavigator.showStash(supportFragmentManager)
            R.id.support -> FragmentNavigator.showSupport(supportFragmentManager)
            R.id.tastes -> FragmentNavigator.showTastes(supportFragmentManager)
        }
        // Redraws the menu with the flags as changed above, then closes the start drawer.
        // Returning true marks the item as selected.
        invalidateOptionsMenu()
        drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun performAvatarAction() {
        // An avatar tap goes through the presenter instead of opening a screen here.
        presenter.refreshUserMenu()
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun openPlacesScreen() {
        FragmentNavigator.showPlaces(supportFragmentManager)
    }

    override fun setAsc(asc: Boolean) {
        switchAsc.isChecked = asc
    }

    override fun showTosDialog() {
        DialogHelper.showTos(supportFragmentManager, object : TosDialog.TosListener {
            override fun onDismiss() {
                presenter.reload()
            }
        })
    }

    override fun openCategoriesDialog(categories: Array<String>) {
        DialogHelper.showCategories(supportFragmentManager, categories, this)
    }

    override fun setCategories(categories: Array<String>) {
        // Copies the array into a list and reuses displayCategories, which also hands that list
        // back to the presenter.
        onCategoriesSelected(ArrayList(listOf(*categories)))
    }

    override fun showRateDialog() {
        val message = getString(R.string.rate_app)
        DialogHelper.showRate(supportFragmentManager, message)
    }

    override fun setSteeping(steeping: Int) {
        // A value of 0 means no steeping is chosen, so the select prompt shows. Any other value
        // shows a plural label; for example, 14 picks the steeping_days form for 14 and formats 14
        // into it.
        when (steeping) {
            0 -> {
                selectSteeping.visibility = View.VISIBLE
                days.visibility = View.GONE
            }
            else -> {
                selectSteeping.visibility = View.GONE
                days.visibility = View.VISIBLE
                days.text = resources.getQuantityString(R.plurals.steeping_days, steeping, steeping)
            }
        }
    }

    override fun showSteepingDialog(steeping: Int) {
        // The typed value comes back through onInputConfirmed, which parses it.
        DialogHelper.showInput(
                supportFragmentManager,
                getString(R.string.steeping),
                steeping.toString(),
                InputType.TYPE_CLASS_NUMBER,
                4096,
                2,
                getString(R.string.steeping_message),
                isResetEnabled = true,
                isDecimal = false,
                listener = this)
    }

    override fun setIsFiltered(isFiltered: Boolean) {
        filterActive = isFiltered
        invalidateOptionsMenu()
    }

    // The base class switches first. Offline hides the bottom group, feed, favorites and features,
    // then forces my recipes. Going online never re-shows feed or favorites here; only
    // showUserMenu and showFeedItem do.
    override fun switchMode(online: Boolean) {
        super.switchMode(online)
        this.online = online
        presenter.loadUserProfile()
        navView.menu.setGroupVisible(R.id.menu_bottom, online)
        if (!online) {
            navView.menu.findItem(R.id.feed).isVisible = false
            navView.menu.findItem(R.id.favorite_recipes).isVisible = false
        }
        navView.menu.findItem(R.id.features).isVisible = online
        invalidateOptionsMenu()
        if (!online) {
            showMyRecipesIfNeeded()
        }
    }

    private fun showMyRecipesIfNeeded() {
        // Acts only when my recipes is not already shown, so repeated offline switches do not open
        // it twice. The end drawer is locked offline and unlocked online.
        if (!FragmentNavigator.isFragmentShown(supportFragmentManager, "my_recipes")) {
            FragmentNavigator.showMyRecipes(supportFragmentManager)
            drawerLayout.setDrawerLockMode(if (!online) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
            filter.visibility = View.GONE
            filterVisible = true
        }
    }

    override fun onRetry() {}

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener instance added in onCreate.
        drawerLayout.removeDrawerListener(toggle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // RESULT_OK is -1, so it cannot clash with the result code 100 below. After OK, request
        // codes 500, 100 and 200 reload the user profile.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                500,
                100,
                200 -> presenter.loadUserProfile()
            }
            // a started screen asked to close the app
            100 -> finish()
        }
    }

    // Runs for every change, including the programmatic ones from setSortType. Each checked button
    // sends its key, and the asc switch is sent last.
    @OnCheckedChanged(R.id.sortRadioByDate, R.id.sortRadioByFavorites, R.id.sortRadioByUpdatedDate, R.id.sortRadioByRating, R.id.sortRadioByName)
    internal fun onSortTypeChanged() {
        if (sortRadioByDate.isChecked) presenter.setSortBy("byDate")
        if (sortRadioByUpdatedDate.isChecked) presenter.setSortBy("byUpdatedDate")
        if (sortRadioByFavorites.isChecked) presenter.setSortBy("byFavorites")
        if (sortRadioByRating.isChecked) presenter.setSortBy("byScore")
        if (sortRadioByName.isChecked) presenter.setSortBy("byName")
        presenter.setAsc(switchAsc.isChecked)
    }

    @OnClick(R.id.selectSteeping, R.id.days)
    internal fun onSteepingClick() {
        presenter.showSteepingDialog()
    }

    @OnClick(R.id.selectCategory, R.id.categoriesContainer)
    internal fun onFilterCategoriesClick() {
        presenter.openCategoriesDialog()
    }

    @OnClick(R.id.az)
    internal fun onAzClick() {
        // Only moves the switch; onSortTypeChanged reads its state.
        switchAsc.isChecked = true
    }

    @OnClick(R.id.za)
    internal fun onZaClick() {
        switchAsc.isChecked = false
    }

    @OnCheckedChanged(R.id.showForksSwitch)
    internal fun onShowForksSwitched(showForks: Boolean) {
        presenter.setShowForks(showForks)
    }

    @OnCheckedChanged(R.id.showSingleSwitch)
    internal fun onShowSingleSwitched(showSingle: Boolean) {
        presenter.setShowSingle(showSingle)
    }

    @OnClick(R.id.apply)
    internal fun onApply() {
        drawerLayout.closeDrawer(GravityCompat.END)
        presenter.saveSettings()
    }

    @OnClick(R.id.reset)
    internal fun onReset() {
        drawerLayout.closeDrawer(GravityCompat.END)
        // Clears the category icons at once, before the presenter resets the filters.
        categoriesContainer.removeAllViews()
        presenter.resetFilters()
    }

    override fun apply(showSelectedOnly: Boolean) {
        // Closes the filter drawer, then refreshes the list on screen. Recipes is checked first,
        // then favorites, through initViews or applyFilter; failing both, my recipes reloads.
        // For example, showSelectedOnly = true gives filterActive = false and the plain icon.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        }

        var fragment = supportFragmentManager.findFragmentByTag("recipes")
        if (fragment == null) {
            fragment = supportFragmentManager.findFragmentByTag("favorite_recipes")
        }

        if (fragment != null && fragment is BaseFragment) {
            fragment.initViews()
        } else if (fragment is FilterableFragment) {
            fragment.applyFilter()
        } else {
            fragment = supportFragmentManager.findFragmentByTag("my_recipes")
            if (fragment != null && fragment is UserRecipesFragment) {
                fragment.refreshRecipes()
            }
        }
        filterActive = !showSelectedOnly
        invalidateOptionsMenu()
    }

    override fun onCategoriesSelected(categories: ArrayList<String>) {
        // Hands the list to the presenter, then rebuilds the icons. The prompt shows when the list
        // is empty or holds a single empty string.
        presenter.setCategories(categories)
        categoriesContainer.removeAllViews()
        selectCategory.showOrHide(categories.isEmpty() || categories.size == 1 && categories[0].isEmpty())
        for (category in categories) {
            if (category.isEmpty()) continue
            val categoryImage = ImageView(this)
            val resources = resources
            // Each non-empty category maps to a drawable by name, so " Fruit" becomes
            // ic_category_fruit.
            val resourceId = resources.getIdentifier("ic_category_" + category.trim().toLowerCase(Locale.ROOT), "drawable", packageName)
            try {
                categoryImage.setImageResource(resourceId)
            } catch (e: Resources.NotFoundException) {
                Crashlytics.setString("Category", category)
                Crashlytics.logException(e)
            }
            categoriesContainer.addView(categoryImage)
        }
    }

    override fun onInputConfirmed(value: String, tag: Int) {
        try {
            // Input that is not a number, or that overflows Int, throws NumberFormatException. It
            // is logged, and the steeping stays unchanged.
            presenter.setSteeping(Integer.parseInt(value.trim()))
        } catch (e: NumberFormatException) {
            Crashlytics.log("Wrong number format when specify steeping. Value: $value")
        }
    }
}

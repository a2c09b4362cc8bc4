/*
 * Shows recipe search results in a paged, pull-to-refresh list, with a right-side drawer of filter
 * controls for sort order, direction, forks, single, categories and steeping. The query comes from
 * the launching intent. User actions go to the presenter, which keeps the filter state, loads
 * pages and calls back through the view methods (setRecipes, setSortType, setSteeping, apply and
 * others) to update the widgets. The scroll pager, refresh, retry and search action each pass the
 * presenter a page index plus query text. The filterActive flag picks the menu's filter icon, and
 * invalidateOptionsMenu re-runs onPrepareOptionsMenu so that the icon is applied.
 */
package com.solvito.eliquidrecipes.ui.recipe.search

import android.content.res.Resources
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnTextChanged
import com.crashlytics.android.Crashlytics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesDialog
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.RecipesListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.showOrHide
import java.util.Locale
import kotlinx.android.synthetic.main.activity_recipes_search_result.*

class SearchResultActivity : MvpNetworkActivity(),
        SwipeRefreshLayout.OnRefreshListener,
        CategoriesDialog.CategoriesSelectListener,
        InputDialog.InputCallback,
        SearchResultActivityView {

    // Assigned by the presenter binder's bind method; as lateinit, reading it before that throws.
    lateinit var presenter: SearchResultActivityPresenter

    // Built on the first setRecipes call, so it stays null until results arrive and onResume skips
    // the redraw until then.
    private var adapter: RecipesListAdapter? = null
    // Paged scroll loads use this value, taken from the intent and replaced by each search action,
    // while refresh, retry and apply use the current search box text instead.
    private lateinit var query: String

    private lateinit var toggle: ActionBarDrawerToggle

    private var filterActive = false

    private lateinit var pager: PageScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipes_search_result)

        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_clear)
        }

        // Every slide is passed to super with offset 0, so the toolbar icon never animates while
        // the drawer moves or opens.
        toggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                super.onDrawerSlide(drawerView, 0f)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, 0f)
            }
        }
        // With the drawer indicator off, the toolbar shows the clear icon set above, and tapping
        // it acts as back.
        toggle.isDrawerIndicatorEnabled = false
        toggle.toolbarNavigationClickListener = View.OnClickListener {
            onBackPressed()
        }
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        refreshLayout.setOnRefreshListener(this)

        val divider = DividerItemDecoration(this, R.drawable.divider)
        list.addItemDecoration(divider)
        val layoutManager = ExtendedLinearLayoutManager(this)
        list.setEmptyView(emptyView)
        list.layoutManager = layoutManager
        // The pager calls this lambda with a page index when scrolling needs more rows, and that
        // index goes to the presenter with the intent query.
        pager = PageScrollListener(list, layoutManager) { page ->
            searchWithSteeping(page)
        }
        list.addOnScrollListener(pager)

        query = intent.getStringExtra("query")!!
        // The two special values "mixByStash" and "allByStash" hide the search box; any other
        // value is put into it as editable text.
        when (query) {
            "mixByStash" -> {
                search.hide()
            }
            "allByStash" -> {
                search.hide()
            }
            else -> {
                search.setText(query)
            }
        }

        title = HtmlUtils.toSpanned("<b>" + getString(R.string.search) + "</b>")

        // The presenter reads the same intent itself, after the views above are ready for its
        // callbacks.
        presenter.handleIntent(intent)
    }

    // Uses the last searched query, not the search box text, so typed edits do not change which
    // results later pages come from.
    private fun searchWithSteeping(page: Int) {
        presenter.loadRecipes(page, query)
    }

    // This runs again after each invalidateOptionsMenu call; the null check covers a menu that
    // lacks filterItem.
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.filterItem)
        if (item != null) {
            item.setIcon(if (filterActive) R.drawable.ic_filter_active else R.drawable.ic_filter)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Navigator.navigateUp(this)
                true
            }
            R.id.filterItem -> {
                drawerLayout.openDrawer(navViewRight)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the current rows on each resume, but only once an adapter exists.
        adapter?.notifyDataSetChanged()
    }

    @OnTextChanged(R.id.search)
    internal fun onSearchChanged() {
        // Only clearing the box reacts at once, via presenter.showRecipes; other edits wait for
        // the search action.
        if (search.text.isNullOrEmpty()) {
            presenter.showRecipes()
        }
    }

    @OnEditorAction(R.id.search)
    internal fun onActionSearch(view: TextView, actionId: Int): Boolean {
        // Only the IME search action is consumed; returning false for any other action leaves it
        // to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            query = view.text.toString()
            pager.reset()
            presenter.loadRecipesByQuery(0, query = view.text.toString())
            Navigator.hideKeyboard(this)
            return true
        }
        return false
    }

    override fun setRecipes(recipes: List<Recipe>) {
        // The adapter is built once around the first list; later calls pass the new list nowhere
        // and only notify the adapter.
        if (adapter == null) {
            adapter = RecipesListAdapter(this, getMvpDelegate(), recipes)
            list.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showProgressBar(show: Boolean) {
        // Posted to the view's queue rather than set directly, so the spinner state changes on a
        // later pass of the main thread.
        refreshLayout.post { refreshLayout.isRefreshing = show }
    }

    override fun onRefresh() {
        // The pager is reset before page 0 is requested, so its page count starts over with the
        // new results.
        pager.reset()
        presenter.loadRecipes(0, query = search.text.toString())
    }

    override fun onRetry() {
        // Retry reloads the pager's current page with the search box text.
        val currentPage = pager.currentPage
        presenter.loadRecipes(currentPage, query = search.text.toString())
    }

    override fun setSortType(sortType: String) {
        // Any unrecognised value falls back to the favorites radio.
        when (sortType) {
            "byDate" -> sortRadioByDate.isChecked = true
            "byUpdatedDate" -> sortRadioByUpdatedDate.isChecked = true
            "byScore" -> sortRadioByRating.isChecked = true
            "byName" -> sortRadioByName.isChecked = true
            else -> sortRadioByFavorites.isChecked = true
        }
    }

    override fun setShowForks(showForks: Boolean) {
        showForksSwitch.isChecked = showForks
    }

    override fun setShowSingle(showSingle: Boolean) {
        showSingleSwitch.isChecked = showSingle
    }

    // Runs for each bound radio and for the direction switch, and every radio is tested in turn,
    // so if several read as checked the last match wins. For example, with only sortRadioByRating
    // checked, sortBy becomes "byScore", the same key that setSortType maps back to that radio.
    @OnCheckedChanged(R.id.switchAsc, R.id.sortRadioByDate, R.id.sortRadioByUpdatedDate, R.id.sortRadioByFavorites, R.id.sortRadioByRating)
    internal fun onSortTypeChanged() {
        if (sortRadioByDate.isChecked) {
            presenter.sortBy = "byDate"
        }
        if (sortRadioByUpdatedDate.isChecked) {
            presenter.sortBy = "byUpdatedDate"
        }
        if (sortRadioByFavorites.isChecked) {
            presenter.sortBy = "byFavorites"
        }
        if (sortRadioByRating.isChecked) {
            presenter.sortBy = "byScore"
        }
        if (sortRadioByName.isChecked) {
            presenter.sortBy = "byName"
        }

        // Direction is copied on every call, whichever control fired.
        presenter.asc = switchAsc.isChecked
    }

    @OnClick(R.id.selectSteeping, R.id.days)
    internal fun onSteepingClick() {
        presenter.showSteeping()
    }

    @OnClick(R.id.selectCategory, R.id.categoriesContainer)
    internal fun onFilterCategoriesClick() {
        presenter.showCategories()
    }

    @OnClick(R.id.buttonAZ)
    internal fun onAzClick() {
        // Setting the switch fires onSortTypeChanged through its checked-change binding, so the
        // presenter's isAsc is updated as well.
        switchAsc.isChecked = true
    }

    @OnClick(R.id.buttonZA)
    internal fun onZaClick() {
        switchAsc.isChecked = false
    }

    @OnCheckedChanged(R.id.showForksSwitch)
    internal fun onShowForksSwitched(value: Boolean) {
        presenter.setShowForks(value)
    }

    @OnCheckedChanged(R.id.showSingleSwitch)
    internal fun onShowSingleSwitched(value: Boolean) {
        presenter.setShowSingle(value)
    }

    @OnClick(R.id.apply)
    internal fun onApply() {
        presenter.savePreferences()
    }

    @OnClick(R.id.reset)
    internal fun onReset() {
        // The drawer is closed before the presenter resets, so it is already shut when the
        // presenter calls back.
        drawerLayout.closeDrawer(GravityCompat.END)
        presenter.resetFilters()
    }

    override fun apply(isDefault: Boolean) {
        // The drawer may already be closed, for example after a reset, so it is checked before
        // closing.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END)
        }
        // Reloads from page 0 with the search box text so that the new filter takes effect.
        presenter.loadRecipes(0, query = search.text.toString())
        filterActive = !isDefault
        invalidateOptionsMenu()
    }

    override fun onCategoriesSelected(categories: ArrayList<String>) {
        presenter.setCategories(categories)

        categoriesContainer.removeAllViews()
        // An empty list, or one holding a single empty string such as [""], both count as no
        // category chosen.
        selectCategory.showOrHide(categories.isEmpty() || categories.size == 1 && categories[0].isEmpty())

        // Empty entries are skipped, and every other category gets one icon view.
        categories.forEach { category ->
            if (category.isNotEmpty()) {
                val icon = ImageView(this)
                val resources = resources
                // The drawable name is built from the trimmed, lower-cased category, so " Fruit"
                // looks up "ic_category_fruit". If loading fails, the category and exception go to
                // Crashlytics and the icon view is still added.
                val imageResId = resources.getIdentifier("ic_category_" + category.trim().toLowerCase(Locale.ROOT), "drawable", packageName)
                try {
                    icon.setImageResource(imageResId)
                } catch (e: Resources.NotFoundException) {
                    Crashlytics.setString("Category", category)
                    Crashlytics.logException(e)
                }

                categoriesContainer.addView(icon)
            }
        }
    }

    override fun onInputConfirmed(value: String, tag: Int) {
        try {
            // Input is trimmed before parsing, so " 14 " gives 14. Non-numeric text is only logged
            // and the presenter is not called, so steeping keeps its old value.
            presenter.setSteeping(value.trim().toInt())
        } catch (e: NumberFormatException) {
            Crashlytics.log("Wrong number format when specify steeping. Value: $value")
        }
    }

    override fun setSteeping(steeping: Int) {
        // Zero shows the select prompt and hides the days label; any other value shows the days
        // label with plural text, so 1 and 14 may use different word forms.
        if (steeping == 0) {
            selectSteeping.visibility = View.VISIBLE
            days.visibility = View.GONE
        } else {
            selectSteeping.visibility = View.GONE
            days.visibility = View.VISIBLE
            days.text = resources.getQuantityString(R.plurals.steeping_days, steeping, steeping)
        }
    }

    override fun showSteepingDialog(steeping: Int) {
        // The numeric input dialog opens filled with the current value, and its result returns
        // through onInputConfirmed.
        DialogHelper.showInput(supportFragmentManager, getString(R.string.steeping), steeping.toString(),
                InputType.TYPE_CLASS_NUMBER, 4096,
                2, getString(R.string.steeping_message),
                true, false, this)
    }

    override fun openCategoriesDialog(selectedCategories: Array<String>) {
        DialogHelper.showCategories(supportFragmentManager, selectedCategories, this)
    }

    override fun setCategories(categories: Array<String>) {
        // Goes through showCategories, so the categories are also passed back to the presenter and
        // the icons are rebuilt.
        onCategoriesSelected(ArrayList(categories.toList()))
    }

    override fun setAsc(isAsc: Boolean) {
        switchAsc.isChecked = isAsc
    }

    override fun setIsFiltered(isFiltered: Boolean) {
        // Set directly from the presenter's state; the menu is then invalidated so the icon
        // matches.
        filterActive = isFiltered
        invalidateOptionsMenu()
    }
}

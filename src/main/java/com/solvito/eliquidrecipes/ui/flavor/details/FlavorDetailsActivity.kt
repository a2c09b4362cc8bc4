/*
 * Shows one flavor's details, a paged list of recipes that use it, and a right-side drawer of sort
 * and filter controls for that list. Clicks and drawer changes go to the presenter, which answers
 * through the FlavorDetailsActivityView setters below to fill the views. The recipes ArrayList is
 * shared: the same instance goes to the adapter and to presenter.initialize, so the presenter
 * fills it and setRecipes only has to refresh the adapter. Several fields cache values the
 * presenter pushes (ids, flavor, stash state, filter state) so that later click handlers and menu
 * preparation can use them.
 */
package com.solvito.eliquidrecipes.ui.flavor.details

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.crashlytics.android.Crashlytics
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesDialog
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialog
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.RecipesListAdapter
import com.solvito.eliquidrecipes.ui.widget.EmptyRecyclerView
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.showOrHide
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Locale

class FlavorDetailsActivity : MvpNetworkActivity(), CategoriesDialog.CategoriesSelectListener, InputDialog.InputCallback, ScoresDialog.RatedListener, FlavorDetailsActivityView {

    /**
     * Assigned through FlavorDetailsActivityPresentersBinder, which creates a new
     * FlavorDetailsActivityPresenter and casts it into this field.
     */
    @InjectPresenter
    lateinit var presenter: FlavorDetailsActivityPresenter

    lateinit var layoutManager: ExtendedLinearLayoutManager

    /**
     * Stays 0 until the presenter calls setManufacturerId, so a manufacturer click before that
     * passes 0 to the navigator; tasteId behaves the same way through setTasteId.
     */
    private var manufacturerId: Long = 0
    private var tasteId: Long = 0
    /**
     * Null until setFlavor runs; openCommentsScreen, showRatingDialog and openAddToMyStashDialog
     * use flavor!! and throw if the presenter calls them before that.
     */
    private var flavor: Flavor? = null
    private lateinit var adapter: RecipesListAdapter
    /**
     * Chooses the stash click action: true calls refreshStash, false opens the rating dialog.
     */
    private var inStash: Boolean = false
    /**
     * Read only by onPrepareOptionsMenu; setIsFiltered and apply change it and then call
     * invalidateOptionsMenu so the filter icon is redrawn.
     */
    private var filterActive = false
    /**
     * This one instance is held by the adapter and by the presenter; it must never be replaced,
     * only changed in place, or the adapter would keep showing the old list.
     */
    private val recipes = ArrayList<Recipe>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flavor_details)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        layoutManager = ExtendedLinearLayoutManager(this)
        // Swipe-to-refresh is turned off for the user; the layout only serves as a spinner that
        // showProgressBar switches on and off.
        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isEnabled = false
        findViewById<EmptyRecyclerView>(ViewIds.list)!!.setEmptyView(findViewById<LinearLayout>(ViewIds.emptyView)!!)
        findViewById<EmptyRecyclerView>(ViewIds.list)!!.addItemDecoration(DividerItemDecoration(this, R.drawable.divider))
        findViewById<EmptyRecyclerView>(ViewIds.list)!!.layoutManager = layoutManager
        // When the list scrolls near its end, the listener hands its value to
        // presenter.loadRecipes to fetch the next page into the shared list.
        findViewById<EmptyRecyclerView>(ViewIds.list)!!.addOnScrollListener(PageScrollListener(findViewById<EmptyRecyclerView>(ViewIds.list)!!, layoutManager) {
            presenter.loadRecipes(it) })
        adapter = RecipesListAdapter(this, getMvpDelegate(), recipes)
        findViewById<EmptyRecyclerView>(ViewIds.list)!!.adapter = adapter

        // Called last, after the adapter is attached, so the presenter's first callbacks such as
        // setRecipes find a ready adapter; onActivityResult calls it again to reload the whole
        // screen.
        presenter.initialize(intent, recipes)
    }

    override fun onBackPressed() {
        // Back closes the open filter drawer first and leaves the screen only when the drawer is
        // already closed.
        if (findViewById<DrawerLayout>(ViewIds.drawer)!!.isDrawerOpen(Gravity.END)) {
            findViewById<DrawerLayout>(ViewIds.drawer)!!.closeDrawer(Gravity.END)
        } else {
            super.onBackPressed()
        }
    }

    @OnClick(R.id.filterImage, R.id.selectCategory)
    internal fun onFilterCategoriesClick() {
        presenter.showCategories()
    }

    @OnClick(R.id.manufacturerImage)
    internal fun onManufacturerClick() {
        Navigator.openManufacturerDetails(this, findViewById<CircleImageView>(ViewIds.manufacturerImage)!!, manufacturerId)
    }

    @OnClick(R.id.tasteImage)
    internal fun onTasteClick() {
        Navigator.openTasteDetails(this, findViewById<CircleImageView>(ViewIds.tasteImage)!!, tasteId)
    }

    @OnClick(R.id.commentsLayout)
    internal fun onCommentsClick() {
        presenter.updateCommentsVisibility()
    }

    @OnClick(R.id.alerts)
    internal fun onAlertsClick() {
        presenter.showAlerts()
    }

    @OnClick(R.id.ratingsLayout)
    internal fun onRatingClick() {
        presenter.updateStashVisibility()
    }

    @OnClick(R.id.dataSheet)
    internal fun onDataSheetClick() {
        // setDataSheet stores the URL in the view's tag and sets it to null when there is none, so
        // a null tag means there is nothing to open.
        val dataSheetUrl = findViewById<TextView>(ViewIds.dataSheet)!!.tag
        if (dataSheetUrl != null) {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(dataSheetUrl as String)
            startActivity(openURL)
        }
    }

    @OnClick(R.id.stashLayout)
    internal fun onStashClick() {
        // Example: with the flavor in the stash (setFlavorInStash(true)) a tap calls refreshStash;
        // otherwise it opens the rating dialog.
        if (inStash) {
            presenter.refreshStash()
        } else {
            presenter.showRatingDialog()
        }
    }


    override fun openCategoriesDialog(categories: Array<String>) {
        DialogHelper.showCategories(supportFragmentManager, categories, this)
    }

    override fun setCategories(categories: Array<String>) {
        // Routes through onCategoriesSelected so the presenter and the icon row stay in step.
        onCategoriesSelected(ArrayList(categories.toList()))
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val filterItem = menu.findItem(R.id.filterItem)
        // The menu item may be missing, hence the safe call; the icon shows the active form while
        // filterActive is true.
        filterItem?.setIcon(if (filterActive) R.drawable.ic_filter_active else R.drawable.ic_filter)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun setRecipes(recipes: List<Recipe>) {
        // The adapter already sees the new items because it shares the list; the parameter is used
        // only to hide the section title when the list is empty.
        adapter.notifyDataSetChanged()
        findViewById<TextView>(ViewIds.recipesTitle)!!.showOrHide(!recipes.isEmpty())
    }

    override fun showAlertsDialog(alerts: List<String>) {
        DialogHelper.showAlerts(supportFragmentManager, null, alerts)
    }

    override fun setFlavorInStash(inStash: Boolean) {
        this.inStash = inStash
        findViewById<TextView>(ViewIds.stash)!!.setText(if (inStash) R.string.in_stash else R.string.add_to_stash)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishes with the reverse shared-element transition rather than a plain finish.
                supportFinishAfterTransition()
                return true
            }
            R.id.filterItem -> {
                // The filter item does not return true here, so it also falls through to the
                // superclass handler after opening the drawer.
                Navigator.hideKeyboard(this)
                findViewById<DrawerLayout>(ViewIds.drawer)!!.openDrawer(findViewById<View>(ViewIds.navViewRight)!!)
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun setTasteName(name: String) {
        supportActionBar?.title = HtmlUtils.fromHtml("<b>$name</b>")
    }

    override fun setManufacturerImage(manufacturerUrl: String) {
        Picasso.get().load(manufacturerUrl).placeholder(R.drawable.ic_manufacturers_placeholder).into(findViewById<CircleImageView>(ViewIds.manufacturerImage))
    }

    override fun setTasteImage(tasteUrl: String) {
        Picasso.get().load(tasteUrl).placeholder(R.drawable.ic_tastes_placeholder).into(findViewById<CircleImageView>(ViewIds.tasteImage))
    }

    override fun setManufacturerName(name: String) {
        supportActionBar?.subtitle = name
    }

    override fun setManufacturerId(manufacturerId: Long) {
        this.manufacturerId = manufacturerId
    }

    override fun setDataSheet(dataSheetUrl: String?) {
        // A null URL becomes "" and the trim drops every char up to a space, so null, "" or "  "
        // hide the link and clear the tag, which makes onDataSheetClick do nothing.
        if (dataSheetUrl.orEmpty().trim { it <= ' ' } != "") {
            findViewById<TextView>(ViewIds.dataSheet)!!.tag = dataSheetUrl
            findViewById<TextView>(ViewIds.dataSheet)!!.showOrHide(true)
        } else {
            findViewById<TextView>(ViewIds.dataSheet)!!.tag = null
            findViewById<TextView>(ViewIds.dataSheet)!!.hide()
        }
    }

    override fun setComments(commentsSringResId: Int, commentsCount: Int) {
        // The same resource id is used two ways: with a count of 0 it is loaded as a plain string,
        // otherwise as a plural with the count filled in, e.g. 3 gives the "3 ..." form.
        if (commentsCount == 0) {
            findViewById<TextView>(ViewIds.comments)!!.setText(commentsSringResId)
        } else {
            findViewById<TextView>(ViewIds.comments)!!.text = resources.getQuantityString(commentsSringResId, commentsCount, commentsCount)
        }
    }

    override fun setTasteId(tasteId: Long) {
        this.tasteId = tasteId
    }

    override fun setFlavor(flavor: Flavor) {
        this.flavor = flavor
    }

    override fun setScore(score: Double?, personalScore: Int, scoreCount: Int) {
        // The nullable average score goes straight into the format string, and the count of raters
        // goes into its own view.
        findViewById<TextView>(ViewIds.score)!!.text = HtmlUtils.fromHtml("<b>${getString(R.string.score_item_simple, score)}</b>")
        findViewById<TextView>(ViewIds.people)!!.text = scoreCount.toString()
        // -1 means the user has no score of their own; the bar is then hidden and keeps whatever
        // rating it showed before.
        if (personalScore > -1) {
            findViewById<AppCompatRatingBar>(ViewIds.ratingBar)!!.rating = personalScore.toFloat()
        }
        findViewById<AppCompatRatingBar>(ViewIds.ratingBar)!!.showOrHide(personalScore > -1)
    }

    override fun setAlerts(alertsCount: Int) {
        if (alertsCount == 0) {
            findViewById<TextView>(ViewIds.alerts)!!.hide()
        } else {
            findViewById<TextView>(ViewIds.alerts)!!.text = resources.getQuantityString(R.plurals.alerts, alertsCount, alertsCount)
            findViewById<TextView>(ViewIds.alerts)!!.showOrHide(true)
        }
    }

    override fun openCommentsScreen() {
        // "flavor" tells the comments screen what kind of item the id belongs to; the same key is
        // passed to the scores dialog below.
        Navigator.openComments(this, "flavor", flavor!!.id)
    }

    override fun openLoginScreen() {
        Navigator.openSignIn(this)
    }

    override fun setAvatar(avatarUrl: String?) {
        if (avatarUrl != null) {
            Picasso.get().load(avatarUrl).placeholder(R.drawable.ic_face).into(findViewById<CircleImageView>(ViewIds.userAvatar))
        }
        findViewById<CircleImageView>(ViewIds.userAvatar)!!.showOrHide(avatarUrl != null)
    }

    override fun showLockComments(locked: Boolean) {
        findViewById<TextView>(ViewIds.comments)!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comments, 0, if (locked) R.drawable.ic_lock else 0, 0)
    }

    override fun showLockScore(locked: Boolean) {
        findViewById<TextView>(ViewIds.people)!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people, 0, if (locked) R.drawable.ic_lock else 0, 0)
    }

    override fun showLockStash(locked: Boolean) {
        findViewById<TextView>(ViewIds.stash)!!.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_my_stash_small, 0, if (locked) R.drawable.ic_lock else 0, 0)
    }

    override fun showRatingDialog() {
        DialogHelper.showScores(supportFragmentManager, "flavor", flavor!!.id, this)
    }

    override fun openAddToMyStashDialog() {
        // The stash dialog is opened for this flavor with 0.0 as its starting amount and reports
        // back to the presenter directly.
        DialogHelper.showStashLeft(supportFragmentManager, flavor!!, 0.0, presenter)
    }

    override fun showSteepingDialog(steeping: Int) {
        // A numeric input dialog prefilled with the current steeping; onInputConfirmed receives
        // the result.
        DialogHelper.showInput(supportFragmentManager, getString(R.string.steeping), steeping.toString(), InputType.TYPE_CLASS_NUMBER, 4096, 2, getString(R.string.steeping_message), false, false, this)
    }

    override fun setSteeping(days: Int) {
        // 0 days shows the infinity string; any other count uses the plural, e.g. 14 gives the "14
        // days" form.
        findViewById<TextView>(ViewIds.days)!!.text = if (days == 0) getString(R.string.infinity) else resources.getQuantityString(R.plurals.steeping_days, days, days)
    }

    override fun setSortType(sortType: String) {
        // Setting isChecked fires the OnCheckedChanged handler, so this also reports the sort back
        // to the presenter through onSortTypeChanged; any unknown value falls back to the
        // favorites button.
        when (sortType) {
            "byDate" -> findViewById<RadioButton>(ViewIds.sortRadioByDate)!!.isChecked = true
            "byUpdatedDate" -> findViewById<RadioButton>(ViewIds.sortRadioByUpdatedDate)!!.isChecked = true
            "byScore" -> findViewById<RadioButton>(ViewIds.sortRadioByRating)!!.isChecked = true
            "byName" -> findViewById<RadioButton>(ViewIds.sortRadioByName)!!.isChecked = true
            else -> findViewById<RadioButton>(ViewIds.sortRadioByFavorites)!!.isChecked = true
        }
    }

    override fun setAsc(asc: Boolean) {
        // No listener is bound to this switch; the presenter reads it only when onSortTypeChanged
        // runs.
        findViewById<SwitchCompat>(ViewIds.switchAsc)!!.isChecked = asc
    }

    override fun setShowForks(showForks: Boolean) {
        // Setting the switch fires onShowForksSwitched when the state changes, which passes the
        // value back to the presenter; showSingleSwitch behaves the same way.
        findViewById<SwitchCompat>(ViewIds.showForksSwitch)!!.isChecked = showForks
    }

    override fun setShowSingle(showSingle: Boolean) {
        findViewById<SwitchCompat>(ViewIds.showSingleSwitch)!!.isChecked = showSingle
    }

    override fun setIsFiltered(isFiltered: Boolean) {
        this.filterActive = isFiltered
        invalidateOptionsMenu()
    }

    override fun showProgressBar(show: Boolean) {
        // The spinner change is posted to the view's message queue rather than applied directly.
        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.post {
            findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isRefreshing = show
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with codes 100 or 600 that end with RESULT_OK reload the screen; every
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == 100 || requestCode == 600)) {
            presenter.initialize(intent, recipes)
        }
    }

    override fun onRated() {
        // After the user rates, the flavor is loaded again so the score views refresh.
        presenter.loadFlavor()
    }

    override fun onRetry() {
        presenter.retryLoading()
    }

    override fun onInputConfirmed(value: String, inputType: Int) {
        try {
            // Surrounding spaces are trimmed, so " 7 " sets 7 days; text that is not a number is
            // only logged, and the steeping stays unchanged.
            val days = value.trim().toInt()
            presenter.setSteeping(days)
        } catch (ex: NumberFormatException) {
            Crashlytics.log("Wrong number format when specify steeping. Value: $value")
        }
    }


    @OnCheckedChanged(R.id.sortRadioByDate, R.id.sortRadioByUpdatedDate, R.id.sortRadioByFavorites, R.id.sortRadioByRating, R.id.sortRadioByName)
    internal fun onSortTypeChanged() {
        // Runs for each radio button whose state flips, including the one being unchecked, so one
        // choice can run this more than once; each run sends the checked button's sort key and the
        // current ascending switch.
        if (findViewById<RadioButton>(ViewIds.sortRadioByDate)!!.isChecked) presenter.setSortBy("byDate")
        if (findViewById<RadioButton>(ViewIds.sortRadioByUpdatedDate)!!.isChecked) presenter.setSortBy("byUpdatedDate")
        if (findViewById<RadioButton>(ViewIds.sortRadioByFavorites)!!.isChecked) presenter.setSortBy("byFavorites")
        if (findViewById<RadioButton>(ViewIds.sortRadioByRating)!!.isChecked) presenter.setSortBy("byScore")
        if (findViewById<RadioButton>(ViewIds.sortRadioByName)!!.isChecked) presenter.setSortBy("byName")
        presenter.setAsc(findViewById<SwitchCompat>(ViewIds.switchAsc)!!.isChecked)
    }

    @OnClick(R.id.steepingLayout)
    internal fun onSteepingClick() {
        presenter.showSteepingPicker()
    }

    @OnClick(R.id.azLayout)
    internal fun onAzClick() {
        // Only moves the switch; the presenter hears the new order when onSortTypeChanged next
        // runs.
        findViewById<SwitchCompat>(ViewIds.switchAsc)!!.isChecked = true
    }

    @OnClick(R.id.zaLayout)
    internal fun onZaClick() {
        findViewById<SwitchCompat>(ViewIds.switchAsc)!!.isChecked = false
    }
    @OnCheckedChanged(R.id.showForksSwitch)
    internal fun onShowForksSwitched(checked: Boolean) {
        presenter.setShowForks(checked)
    }

    @OnCheckedChanged(R.id.showSingleSwitch)
    internal fun onShowSingleSwitched(checked: Boolean) {
        presenter.setShowSingle(checked)
    }

    @OnClick(R.id.apply)
    internal fun onApply() {
        findViewById<DrawerLayout>(ViewIds.drawer)!!.closeDrawer(Gravity.END)
        // The drawer closes first, then the presenter saves the chosen settings.
        presenter.savePreferences()

    }

    @OnClick(R.id.to_default)
    internal fun onReset() {
        findViewById<DrawerLayout>(ViewIds.drawer)!!.closeDrawer(Gravity.END)
        // The category icons are cleared here before the presenter resets the filters.
        findViewById<LinearLayout>(ViewIds.categoriesContainer)!!.removeAllViews()
        presenter.resetFilters()
    }

    override fun apply(filterActive: Boolean) {
        // The drawer is closed only if it is open, then the filter state and menu icon are updated
        // the same way as in setIsFiltered.
        if (findViewById<DrawerLayout>(ViewIds.drawer)!!.isDrawerOpen(Gravity.END)) {
            findViewById<DrawerLayout>(ViewIds.drawer)!!.closeDrawer(Gravity.END)
        }
        this.filterActive = filterActive
        invalidateOptionsMenu()
    }

    override fun onCategoriesSelected(categories: ArrayList<String>) {
        presenter.setCategories(categories)
        // The icon row is rebuilt from scratch on each call so that no icons from an earlier
        // selection remain.
        findViewById<LinearLayout>(ViewIds.categoriesContainer)!!.removeAllViews()
        // The picker button is shown only while no category is selected
        findViewById<ImageButton>(ViewIds.selectCategory)!!.showOrHide(categories.isEmpty() || categories.size == 1 && categories[0].isEmpty())
        for (category in categories) {
            // Empty entries are skipped, matching the picker rule above, where a single empty
            // entry counts as no selection.
            if (category.isNotEmpty()) {
                val imageView = ImageView(this)
                // The drawable name comes from the trimmed, lowercased category, e.g. " Fruit "
                // looks up ic_category_fruit; Locale.ROOT keeps the lowercasing the same on every
                // device language.
                val resId = resources.getIdentifier("ic_category_${category.trim().toLowerCase(Locale.ROOT)}", "drawable", packageName)
                // If setImageResource throws NotFoundException, the category and the exception are
                // logged to Crashlytics, and the ImageView is still added without an image.
                try {
                    imageView.setImageResource(resId)
                } catch (ex: Resources.NotFoundException) {
                    Crashlytics.setString("Category", category)
                    Crashlytics.logException(ex)
                }
                findViewById<LinearLayout>(ViewIds.categoriesContainer)!!.addView(imageView)
            }
        }
    }
}

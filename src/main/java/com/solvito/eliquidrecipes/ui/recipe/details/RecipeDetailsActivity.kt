/*
 * Shows one recipe with its mixing calculator. Every tap goes to RecipeDetailsActivityPresenter,
 * which answers through the RecipeDetailsActivityView methods; the handlers are wired by
 * RecipeDetailsActivity_ViewBinding.
 */
package com.solvito.eliquidrecipes.ui.recipe.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.amount.BaseAmount
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.amount.Ratio
import com.solvito.eliquidrecipes.amount.RatioDouble
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.ui.dialog.score.ScoresDialog
import com.solvito.eliquidrecipes.ui.recipe.details.adapter.FlavorAdapter
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.utils.NumberFormatter
import com.solvito.eliquidrecipes.view.showOrHide
import java.util.Locale
import kotlinx.android.synthetic.main.activity_recipe_details.*

class RecipeDetailsActivity : MvpNetworkActivity(), RecipeDetailsActivityView, InputDialog.InputCallback,
        ScoresDialog.RatedListener {

    // Assigned through RecipeDetailsActivity$$PresentersBinder, which creates a new presenter. As
    // a lateinit, reading it before that assignment throws UninitializedPropertyAccessException.
    @InjectPresenter lateinit var presenter: RecipeDetailsActivityPresenter

    // Set in onCreate from the intent and passed to the rating dialog. It stays 0 when neither the
    // extra nor the link path gives a number.
    private var recipeId = 0L
    // Set by showAuthor and read when the author is tapped; it is 0 until then.
    private var authorId = 0L
    private var baseRecipeId = 0L
    // loggedIn and editable are pushed by the presenter and gate the stash, rating, favorite and
    // edit actions. Both start false, so those actions behave as logged out and not owned until
    // told otherwise.
    private var loggedIn = false
    private var editable = false
    // Decides which dialog a tap on the total opens.
    private var oneShotMode = false
    // Holds the last list from showFlavors for the stash confirm dialog; it is empty before the
    // first load.
    private var flavors: List<FlavorAmount> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipe_details)
        ButterKnife.bind(this)
        // setSupportActionBar must come before the next line; without it supportActionBar is null
        // and the !! throws.
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        refreshLayout.isEnabled = false
        list.layoutManager = LinearLayoutManager(this)
        // On click the switch has already toggled, so isChecked is the new state the presenter is
        // asked to apply. The presenter can reset it through setAutoPresetChecked.
        switchAutoPreset.setOnClickListener { presenter.applyPreset(switchAutoPreset.isChecked) }
        switchNormalizer.setOnClickListener { presenter.setAutoNormalizer(switchNormalizer.isChecked) }
        // The "id" extra wins. Without it, the last path segment of the intent data is parsed: a
        // link ending in /42 gives 42, and a missing or non-numeric segment gives 0.
        recipeId = intent.getLongExtra("id", intent.data?.lastPathSegment?.toLongOrNull() ?: 0)
        presenter.handleIntent(intent)
    }

    override fun onRestart() {
        super.onRestart()
        // Units may have been changed in the settings screen opened from here.
        presenter.updateUnitFlags()
    }

    // editable is read here, so the edit item appears only after setEditable(true) has run and the
    // menu is rebuilt; showContent triggers that rebuild through invalidateOptionsMenu.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, MENU_ADD_TO_STASH, 0, R.string.add_to_stash)
        if (editable) menu.add(0, MENU_EDIT, 0, R.string.edit_recipe)
        return true
    }

    // Returns true for handled items; unknown ids fall through to the superclass.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            MENU_EDIT -> presenter.openChangeEditor()
            // Adding to the stash needs a login; otherwise the sign-in screen opens. The dialog
            // gets the current name, the flavors and the presenter as its listener.
            MENU_ADD_TO_STASH -> if (loggedIn) DialogHelper.showConfirmMix(supportFragmentManager, getString(R.string.add_to_stash),
                    recipeName.text.toString(), flavors, presenter) else showLoginRequired()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onRetry() {
        presenter.retryLoad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A comment posted or deleted changes the count shown here.
        if (resultCode == RESULT_OK && requestCode == 600) presenter.loadRecipeRemote()
    }

    internal fun onCommentsClick() = presenter.onCommentsClicked()

    // Rating needs a login. The dialog reports back through onRated on this activity.
    internal fun onRatingClick() {
        if (loggedIn) DialogHelper.showScores(supportFragmentManager, "recipe", recipeId, this) else showLoginRequired()
    }

    internal fun onAuthorClick() = Navigator.openUserAccountById(this, authorId)

    internal fun onBottleClick() = presenter.toggleOneShotMode()

    /**
     * The author gets the delete / trash choice; anyone else adds the recipe to the library.
     */
    internal fun onFavoriteClick() {
        if (editable) presenter.onFavoriteClicked() else presenter.addRecipeToLibrary()
    }

    internal fun onShareClick() = presenter.onShareClicked()

    internal fun onUnitSettingsClick() = Navigator.openUnitsSettings(this)

    internal fun onBaseClick() = Navigator.openRecipeDetails(this, null, baseRecipeId)

    // In one-shot mode the tap goes to updateOneShotDrops; otherwise it goes to showAmount.
    internal fun onTotalLiquidValueClick() {
        if (oneShotMode) presenter.updateOneShotDrops() else presenter.showAmount()
    }

    internal fun onDropsClick() = presenter.showDropsPerMl()

    internal fun onTranslateClick() = presenter.onTranslateClicked()

    internal fun onForkClick() = presenter.openEditor()

    // A new score changes the average and count, so the recipe is fetched again.
    override fun onRated() {
        presenter.loadRecipeRemote()
    }

    // Blank or whitespace-only input is ignored. Otherwise the trimmed text is parsed, so " 30 "
    // gives 30, and callbackId picks the setter.
    override fun onInputConfirmed(value: String, callbackId: Int) {
        if (value.trim().isEmpty()) return
        when (callbackId) {
            // INPUT_DROPS comes from showDropsPerMlDialog and INPUT_AMOUNT from showAmountDialog;
            // any other id is ignored.
            INPUT_DROPS -> presenter.setDropsPerMl3(value.trim().toInt())
            INPUT_AMOUNT -> presenter.setAmount(value.trim().toInt())
        }
    }

    override fun close() = finish()

    override fun showProgress(show: Boolean) {
        // post runs the change from the view's message queue after the current call returns, so
        // successive calls keep their order.
        refreshLayout.post { refreshLayout.isRefreshing = show }
    }

    override fun showRecipeNotFound() {
        Toast.makeText(this, R.string.not_found, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun setAutoPresetChecked(checked: Boolean) {
        switchAutoPreset.isChecked = checked
    }

    override fun setAutoNormalizerChecked(checked: Boolean) {
        switchNormalizer.isChecked = checked
    }

    override fun setPresetAvailable(available: Boolean) {
        switchAutoPreset.isEnabled = available
    }

    override fun setNormalizerAvailable(available: Boolean) {
        switchNormalizer.isEnabled = available
    }

    override fun setUnitMlVisible(visible: Boolean) {}

    override fun setUnitGVisible(visible: Boolean) {}

    override fun setUnitDropsVisible(visible: Boolean) {
        drops.showOrHide(visible)
    }

    /**
     * The flavor rows read the units themselves; a new flag set redraws them.
     */
    override fun setUnitFlags(flags: BooleanArray) {
        list.adapter?.notifyDataSetChanged()
    }

    // authorId is stored for onAuthorClick. A null avatar URL leaves the current image untouched.
    override fun showAuthor(id: Long, name: String, avatarUrl: String?) {
        authorId = id
        authorName.text = name
        avatarUrl?.let { Picasso.get().load(it).placeholder(R.drawable.ic_face).into(authorAvatar) }
    }

    override fun showCreatedDate(date: String) {
        this.date.text = date
    }

    override fun showRecipeName(name: String) {
        recipeName.text = name
    }

    override fun showSteeping(days: Int) {
        // days is passed twice: once to pick the plural form and once as the format argument, so 1
        // picks the "one" form and fills in 1.
        steeping.text = resources.getQuantityString(R.plurals.steeping_days, days, days)
    }

    override fun showNote(note: String, translated: Boolean) {
        this.note.text = note
        noteContainer.showOrHide(note.isNotEmpty())
    }

    override fun showFavorites(count: Int, saved: Boolean) {
        favorites.text = count.toString()
        // Resource id 0 means no drawable, so an unsaved recipe shows the count alone.
        favorites.setCompoundDrawablesWithIntrinsicBounds(if (saved) R.drawable.ic_favorite_small else 0, 0, 0, 0)
    }

    override fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    override fun showCategories(categories: Array<String>) {
        categoriesContainer.removeAllViews()
        categories.filter { it.isNotBlank() }.forEach { category ->
            val icon = ImageView(this)
            // The drawable is found by name, so " Fruit " becomes ic_category_fruit. Locale.ROOT
            // keeps the lowercasing the same in every device language.
            val resId = resources.getIdentifier("ic_category_" + category.trim().toLowerCase(Locale.ROOT), "drawable", packageName)
            // getIdentifier returns 0 for a missing drawable; the icon is still added, just
            // without an image.
            if (resId != 0) icon.setImageResource(resId)
            categoriesContainer.addView(icon)
        }
    }

    override fun showUserAvatar(url: String?) {
        url?.let { Picasso.get().load(it).placeholder(R.drawable.ic_face).into(userAvatar) }
    }

    override fun setupActions() {}

    override fun showContent() {
        // Rebuilds the menu so onCreateOptionsMenu sees the current editable flag.
        invalidateOptionsMenu()
    }

    override fun showMixAmount(amount: Int) {
        totalLiquidValue.text = amount.toString() + " " + getString(R.string.ml)
    }

    override fun showComposition(water: Double, pg: Double, vg: Double, flavors: Double, nicotine: Double) {
        flavorTotal.text = NumberFormatter.formatDecimal(flavors) + "%"
    }

    override fun showRatio(ratio: Ratio) {
        pgVg.text = getString(R.string.pg_vg_values, ratio.pg, ratio.vg)
    }

    override fun showRatio(ratio: RatioDouble) {
        pgVg.text = NumberFormatter.formatDecimal(ratio.pg) + " " + getString(R.string.pg) + " / " +
                NumberFormatter.formatDecimal(ratio.vg) + " " + getString(R.string.vg)
    }

    override fun showTotal(total: BaseAmount) {
        baseTotal.text = format(total)
    }

    override fun showBaseTotal(base: BaseAmount) {
        baseTotal.text = format(base)
    }

    override fun showFlavorsTotal(flavors: BaseAmount) {
        flavorTotal.text = format(flavors)
    }

    override fun showNicotine(strength: String, ratio: String, amount: BaseAmount) {
        nicotine.text = "$strength $ratio: " + format(amount)
    }

    override fun showPg(amount: BaseAmount) {
        pg.text = getString(R.string.pg) + ": " + format(amount)
    }

    override fun showVg(amount: BaseAmount) {
        vg.text = getString(R.string.vg) + ": " + format(amount)
    }

    override fun showWater(amount: BaseAmount) {
        water.text = format(amount)
    }

    override fun showFlavors(flavors: List<FlavorAmount>) {
        // The list is kept for the stash dialog. Each call sets a new adapter rather than updating
        // the old one, and that adapter shares this activity's MVP delegate.
        this.flavors = flavors
        list.adapter = FlavorAdapter(this, getMvpDelegate(), flavors)
    }

    override fun showMixingAmounts(pg: Double, vg: Double) {
        this.pg.text = getString(R.string.pg) + ": " + NumberFormatter.formatDecimal(pg) + " " + getString(R.string.ml)
        this.vg.text = getString(R.string.vg) + ": " + NumberFormatter.formatDecimal(vg) + " " + getString(R.string.ml)
    }

    override fun showMixingPercentage(percent: Double) {
        flavorTotal.text = NumberFormatter.formatDecimal(percent) + "%"
    }

    override fun showMixingBase(base: BaseAmount) {
        baseTotal.text = format(base)
    }

    override fun showFinishedAmount(ml: Double) {
        oneShotTotal.text = NumberFormatter.formatDecimal(ml) + " " + getString(R.string.ml)
    }

    // One-shot mode shows the one-shot total and hides nicotine and water; turning it off reverses
    // all three. oneShotMode also redirects the next tap on the total.
    override fun setOneShotMode(enabled: Boolean) {
        oneShotMode = enabled
        oneShotTotal.showOrHide(enabled)
        nicotine.showOrHide(!enabled)
        water.showOrHide(!enabled)
    }

    override fun showOneShotAmountDialog(amount: String) {
        // The listener is the presenter, so the confirmed value goes there and not to
        // onInputConfirmed.
        DialogHelper.showInput(supportFragmentManager, getString(R.string.amount_ml), amount, 8, length = 4, listener = presenter)
    }

    override fun showBaseRecipeLink(id: Long) {
        baseRecipeId = id
        // Ids of 0 or below hide the base link; onBaseClick uses the stored id.
        base.showOrHide(id > 0)
    }

    override fun showScoreLoginHint(show: Boolean) {}

    override fun setScore(average: Double, own: Int, count: Int) {
        // score_item is formatted with average and count and then read as HTML, so its markup is
        // rendered.
        score.text = HtmlUtils.fromHtml(getString(R.string.score_item, average, count))
    }

    override fun setCommentsLabel(resId: Int, count: Int) {
        // A positive count picks the plural form and fills in the count, for example 3. Zero takes
        // the getString branch.
        comments.text = if (count > 0) resources.getQuantityString(resId, count, count) else getString(resId)
    }

    override fun showCommentsLoginHint(show: Boolean) {}

    override fun showLoginRequired() = Navigator.openSignIn(this)

    override fun openComments(id: Long) = Navigator.openComments(this, "recipe", id)

    override fun openAddComment(id: Long) = Navigator.openComments(this, "recipe", id)

    override fun openRecipeEditor(id: Long, mode: Int) = Navigator.openAddRecipe(this, id, mode)

    override fun setLibraryButtonEnabled(enabled: Boolean) {
        // A disabled container ignores taps, so onFavoriteClick is not reached while it is off.
        favoriteContainer.isEnabled = enabled
    }

    /**
     * Draws the recipe screen into a bitmap, saves it and offers it to other apps.
     */
    override fun prepareShareImage(id: Long) {
        // The first child of refreshLayout is drawn, so it must already be laid out; a width or
        // height of 0 makes createBitmap throw IllegalArgumentException.
        val content = refreshLayout.getChildAt(0)
        val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        val file = presenter.saveShareImage(bitmap)
        // The authority must match a FileProvider declared for this package; otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content URI.
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, recipeName.text))
    }

    override fun showPermissionDenied() {
        Toast.makeText(this, R.string.access_denied, Toast.LENGTH_SHORT).show()
    }

    override fun showDropsPerMlDialog(dropsPerMl: Int) {
        DialogHelper.showInput(supportFragmentManager, getString(R.string.drops_per_ml), dropsPerMl.toString(), INPUT_DROPS, length = 3, listener = this)
    }

    override fun showAmountDialog(amount: Int) {
        DialogHelper.showInput(supportFragmentManager, getString(R.string.amount_ml), amount.toString(), INPUT_AMOUNT, length = 4, listener = this)
    }

    override fun showDeleteConfirm() {
        DialogHelper.showConfirm(supportFragmentManager, getString(R.string.delete), recipeName.text.toString()) { presenter.voteUp() }
    }

    override fun showTrashConfirm() {
        DialogHelper.showConfirm(supportFragmentManager, getString(R.string.move_recipe_to_trash), recipeName.text.toString()) { presenter.voteDown() }
    }

    override fun showAddedToStash() {
        Toast.makeText(this, R.string.in_stash, Toast.LENGTH_SHORT).show()
    }

    override fun showTranslationError() {
        Toast.makeText(this, R.string.error_translation, Toast.LENGTH_SHORT).show()
    }

    // Formats an amount as ml followed by percent. With ml 12.5 and percent 25, it gives the
    // formatted 12.5, the ml label, and then the formatted 25 followed by % in brackets.
    private fun format(amount: BaseAmount) = NumberFormatter.formatDecimal(amount.ml) + " " + getString(R.string.ml) +
            " (" + NumberFormatter.formatDecimal(amount.percent) + "%)"

    companion object {
        /**
         * Menu ids and input callback ids are separate spaces, so both pairs can reuse 1 and 2.
         */
        private const val MENU_ADD_TO_STASH = 1
        private const val MENU_EDIT = 2
        private const val INPUT_DROPS = 1
        private const val INPUT_AMOUNT = 2
    }
}

/*
 * Hosts the screen for composing an e-liquid recipe. Each widget edit is forwarded to
 * AddRecipeActivityPresenter, and the presenter pushes state back through the
 * AddRecipeActivityView setters, dialogs and alerts. Setting text or seek-bar progress from code
 * fires the same listeners as user edits, so values the presenter sets are echoed back to it. The
 * presenter loads from the launching intent only after the listeners are installed. During a save,
 * showProgressBar sets the refreshing flag, which keeps Save disabled in the menu.
 */
package com.solvito.eliquidrecipes.ui.recipe.add

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.OnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.crashlytics.android.Crashlytics
import com.google.android.material.snackbar.Snackbar
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.keyboard.DialogHelper.showAlerts
import com.solvito.eliquidrecipes.keyboard.DialogHelper.showCategories
import com.solvito.eliquidrecipes.keyboard.DialogHelper.showFlavorConfig
import com.solvito.eliquidrecipes.keyboard.DialogHelper.showInput
import com.solvito.eliquidrecipes.keyboard.DialogHelper.showPresets
import com.solvito.eliquidrecipes.keyboard.DialogHelper.showSelectCatalog
import com.solvito.eliquidrecipes.keyboard.DialogHelper.showSelectFlavor
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.ui.dialog.categories.CategoriesDialog.CategoriesSelectListener
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog.InputCallback
import com.solvito.eliquidrecipes.ui.recipe.add.adapter.FlavorAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.showOrHide
import kotlinx.android.synthetic.main.activity_add_recipe.*
import java.util.Locale
import kotlin.math.ceil

class AddRecipeActivity : MvpNetworkActivity(), CategoriesSelectListener, InputCallback, AddRecipeActivityView {
    /**
     * Assigned through AddRecipeActivity$$PresentersBinder, which creates a new
     * AddRecipeActivityPresenter.
     */
    @InjectPresenter lateinit var presenter: AddRecipeActivityPresenter

    /**
     * Created on the first setFlavors call and reused on every later call.
     */
    private var adapter: FlavorAdapter? = null
    /**
     * True while showProgressBar reports work in progress; onPrepareOptionsMenu reads it to
     * disable Save.
     */
    private var refreshing: Boolean = false

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_recipe)
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_clear)
        // The swipe layout only shows a progress indicator, so pull-to-refresh is turned off.
        refreshLayout!!.isEnabled = false
        list.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_simple))
        list.layoutManager = ExtendedLinearLayoutManager(this)
        // The listeners go on before the presenter loads from the intent, so the initial values it
        // pushes also pass through them.
        setupSeekBars()
        presenter.initFromIntent(intent)
    }

    private fun setupSeekBars() {
        seekbarPgVg.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Snaps progress up to the next multiple of 5. For example, 42 gives ceil(8.4) =
                // 9, then 45, shown as 45 PG / 55 VG; 40 stays 40 and 0 stays 0. This also runs
                // when setPgVg changes progress from code.
                val newProgress: Int = ceil(progress / 5.0).toInt() * 5
                pgVg.text = getString(R.string.pg_vg_values, newProgress, 100 - newProgress)
                presenter!!.setPgVgPercent(newProgress, 100 - newProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Releasing the thumb calls the presenter's onAmountChanged with 0.0; the
                // rounded ratio was already stored while dragging.
                presenter!!.onAmountChanged(0.0)
            }
        })

        seekbarPgVgNicotine.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Uses the same rounding to multiples of 5 as the base ratio, applied to the
                // nicotine base.
                val newProgress: Int = ceil(progress / 5.0).toInt() * 5
                nicotinePgVg.text = getString(R.string.pg_vg_values, newProgress, 100 - newProgress)
                presenter!!.setNicotinePgVgPercent(newProgress, 100 - newProgress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                presenter!!.onAmountChanged(0.0)
            }
        })
    }

    /**
     * Bound to two views by numeric id; both open the category picker through the presenter.
     */
    @OnClick(2131230953, 2131231172) internal fun onSelectCategoryClick() {
        presenter!!.showCategories()
    }

    /**
     * The presenter is passed as the listener that receives the chosen preset.
     */
    @OnClick(2131231110, 2131231109) internal fun onPresetsClick() {
        showPresets(supportFragmentManager, getString(R.string.presets), presenter!!)
    }

    @OnClick(R.id.drops) internal fun onDropsClick() {
        // The presenter answers with showDropsDialog, carrying the current drops-per-ml value.
        presenter!!.loadDropsPerMl()
    }

    override fun showDropsDialog(dropsPerMl: Int) {
        // The entered value comes back through onInputConfirmed, because this activity is passed
        // as the callback.
        showInput(supportFragmentManager, getString(R.string.drops_per_ml), dropsPerMl.toString(), 1, 2, 3, null, false, false, this)
    }

    override fun setPresetName(presetName: String) {
        this.presetName.text = presetName
    }

    override fun showMl(show: Boolean) {
        ml.showOrHide(show)
    }

    override fun showMg(show: Boolean) {
        mg.showOrHide(show)
    }

    override fun showDrops(show: Boolean) {
        drops.showOrHide(show)
    }

    @OnClick(2131230788) internal fun onAddFlavorClick() {
        // The presenter is passed as the listener that receives the picked flavor.
        showSelectFlavor(supportFragmentManager, getString(R.string.select_flavor), 0, true, presenter!!)
    }

    @OnTextChanged(R.id.name) internal fun onNameChanged() {
        presenter!!.setName(name.text.toString())
    }

    @OnTextChanged(R.id.note) internal fun onNoteChanged() {
        presenter!!.setNote(note.text.toString())
    }

    @OnTextChanged(R.id.amount) internal fun onAmountChanged() {
        // Blank or whitespace-only text counts as 0; any other text is parsed as an integer.
        if (amount.text.toString().trim { it <= ' ' }.isEmpty()) {
            presenter!!.setAmount(0)
        } else {
            presenter!!.setAmount(Integer.parseInt(amount.text.toString()))
        }
    }

    /**
     * Follows the same blank-as-zero rule as amount, for the water percentage.
     */
    @OnTextChanged(R.id.water) internal fun onWaterChanged() {
        if (water.text.toString().trim { it <= ' ' }.isEmpty()) {
            presenter!!.setWaterPercent(0)
        } else {
            presenter!!.setWaterPercent(Integer.parseInt(water.text.toString()))
        }
    }

    /**
     * Follows the same blank-as-zero rule, for the steeping value.
     */
    @OnTextChanged(R.id.steeping) internal fun onSteepingChanged() {
        if (steeping.text.toString().trim { it <= ' ' }.isEmpty()) {
            presenter!!.setSteeping(0)
        } else {
            presenter!!.setSteeping(Integer.parseInt(steeping.text.toString()))
        }
    }

    @OnTextChanged(R.id.strength) internal fun onStrengthChanged() {
        if (strength.text.toString().trim { it <= ' ' }.isEmpty()) {
            presenter!!.setStrengthMg(0.0)
        } else {
            try {
                presenter!!.setStrengthMg(java.lang.Double.parseDouble(strength.text.toString()))
            } catch (e: NumberFormatException) {
                presenter!!.setStrengthMg(0.0)
                strength.setText("0.0")
            }

        }
    }

    @OnTextChanged(R.id.nicotineStrength) internal fun onNicotineStrengthChanged() {
        if (nicotineStrength.text.toString().trim { it <= ' ' }.isEmpty()) {
            presenter!!.setNicotineStrengthMg(0)
        } else {
            try {
                presenter!!.setNicotineStrengthMg(Integer.parseInt(nicotineStrength.text.toString()))
            } catch (e: NumberFormatException) {
                presenter!!.setNicotineStrengthMg(0)
                nicotineStrength!!.setText("0")
            }

        }
    }

    @OnCheckedChanged(R.id.privateRecipe) internal fun onPrivateChanged(isChecked: Boolean) {
        presenter!!.setPrivate(isChecked)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_recipe, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            R.id.item_save -> {
                presenter!!.saveRecipe()
                return true
            }
            R.id.item_save_as -> {
                // Save As first asks for a catalog; only the chosen catalog's id reaches the
                // presenter here.
                showSelectCatalog(supportFragmentManager) { catalog -> presenter!!.setCatalogId(catalog.id) }
                return true
            }
            android.R.id.home -> {
                Navigator.navigateUp(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val save = menu.findItem(R.id.item_save)
        // Save stays disabled while a request runs. showProgressBar calls invalidateOptionsMenu so
        // that this check runs again.
        if (save != null) save.isEnabled = !refreshing

        return super.onPrepareOptionsMenu(menu)
    }

    override fun setTitle(title: Int) {
        // Wraps the title in <b> tags and converts it to styled text, so it shows in bold.
        supportActionBar!!.title = HtmlUtils.toSpanned("<b>" + getString(title) + "</b>")
    }

    override fun setSubtitle(subtitle: String) {
        supportActionBar!!.subtitle = subtitle
    }

    /**
     * Setting the text fires onNameChanged, so the value goes back to the presenter; the other
     * text setters below behave the same way.
     */
    override fun setName(name: String) {
        this.name.setText(name)
    }

    override fun setAmount(amount: Int) {
        this.amount.setText(amount.toString())
    }

    override fun setPgVg(pgVgPercent: Int) {
        // Setting progress fires the seek-bar listener when the value changes; the listener rounds
        // to a multiple of 5 and reports to the presenter. The label is then written with the
        // same rounded value.
        seekbarPgVg.progress = pgVgPercent
        val roundedPgVg: Int = ceil(pgVgPercent / 5.0).toInt() * 5
        pgVg.text = getString(R.string.pg_vg_values, roundedPgVg, 100 - roundedPgVg)
    }

    override fun setWater(waterPercent: Int) {
        this.water.setText(waterPercent.toString())
    }

    override fun setSteeping(steeping: Int) {
        this.steeping.setText(steeping.toString())
    }

    /**
     * Reassigned on every showServerError call; the OK action dismisses whichever snackbar was
     * assigned last.
     */
    private lateinit var errorSnackBar: Snackbar

    override fun showServerError() {
        // Indefinite length keeps the message on screen until OK is pressed.
        errorSnackBar = Snackbar.make(viewForSnackbar, getString(R.string.server_error), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.ok)) { errorSnackBar.dismiss() }
        val tv = errorSnackBar.view.findViewById<View>(R.id.snackbar_text) as TextView
        tv.setTextColor(-0x1)
        errorSnackBar.show()
    }

    override fun openCategoriesDialog(categories: List<String>) {
        showCategories(supportFragmentManager, categories.toTypedArray(), this)
    }

    override fun setStrength(strength: Double) {
        this.strength.setText(strength.toString())
    }

    override fun setNicotineStrength(nicotineStrengthMg: Int) {
        nicotineStrength.setText(nicotineStrengthMg.toString())
    }

    override fun setNicotinePgVg(nicotinePgVgPercent: Int) {
        seekbarPgVgNicotine.progress = nicotinePgVgPercent
        val roundedNicotinePgVg: Int = ceil(nicotinePgVgPercent / 5.0).toInt() * 5
        nicotinePgVg.text = getString(R.string.pg_vg_values, roundedNicotinePgVg, 100 - roundedNicotinePgVg)
    }

    override fun setNote(note: String) {
        this.note.setText(note)
    }

    override fun setPrivate(isPrivate: Boolean) {
        privateRecipe.isChecked = isPrivate
    }

    override fun setFlavors(flavors: List<Flavor>, flavorsLimit: Int, isFreeStrength: Boolean) {
        if (adapter == null) {
            // The presenter must implement FlavorSelectListener, or this cast throws. The flavors
            // list reaches the adapter only on this first call.
            adapter = FlavorAdapter(this, getMvpDelegate(), flavorsLimit, flavors, presenter as FlavorSelectListener)
            adapter!!.setSelected(isFreeStrength)
            list.adapter = adapter
        } else {
            // Later calls do not pass the flavors argument again; they update the adapter's
            // settings and redraw with the list it was built with.
            adapter!!.setSelectedPosition(flavorsLimit)
            adapter!!.setSelected(isFreeStrength)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun showPGContentError(maxPgPercent: Double, pgFlavorPercent: Int) {
        showAlerts(supportFragmentManager, getString(R.string.invalid_content_pg_title),
                listOf(getString(R.string.invalid_content_pgvg, pgFlavorPercent, maxPgPercent)))
    }

    override fun showVGContentError(maxVgPercent: Double, vgFlavorPercent: Int) {
        showAlerts(supportFragmentManager, getString(R.string.invalid_content_vg_title),
                listOf(getString(R.string.invalid_content_pgvg, vgFlavorPercent, maxVgPercent)))
    }

    override fun showError(title: String, errors: List<String>) {
        showAlerts(supportFragmentManager, title, errors)
    }

    override fun showProgressBar(show: Boolean) {
        // The indicator change is posted to the layout's queue, while the flag and the menu
        // refresh take effect right away.
        refreshLayout.post { refreshLayout.isRefreshing = show }
        refreshing = show
        invalidateOptionsMenu()
    }

    override fun close() {
        // RESULT_OK tells the launching screen that this one closed with a result.
        setResult(Activity.RESULT_OK)
        Navigator.finishAndHideKeyboard(this)
    }

    override fun onRetry() {
        // Retry runs the save again.
        presenter!!.saveRecipe()
    }

    override fun onInputConfirmed(newValue: String, viewId: Int) {
        // Blank input is ignored, leaving drops per ml unchanged.
        if (newValue.trim { it <= ' ' }.length > 0) presenter!!.setDropsPerMl(Integer.parseInt(newValue))
    }

    override fun onCategoriesSelected(categories: ArrayList<String>) {
        // Typing the local as List makes the call below resolve to the List overload rather than
        // to this method.
        val list: List<String> = categories
        presenter!!.setCategories(categories)
        setCategories(list)
    }

    override fun setCategories(categories: List<String>) {
        categoriesContainer.removeAllViews()
        // Shows the select prompt only when there are no categories, counting a single empty
        // string as none. For example, [""] shows it and ["Fruit"] hides it.
        categoriesSelect.showOrHide(categories.isEmpty() || categories.size == 1 && categories[0].isEmpty())
        for (category in categories) {
            val tv = LayoutInflater.from(this).inflate(R.layout.item_recipe_category_details, categoriesContainer, false) as TextView
            tv.text = category
            // Looks up icons by name: "Fruit" becomes ic_category_fruit. getIdentifier returns 0
            // when no drawable has that name.
            val iconId = resources.getIdentifier("ic_category_" + category.toLowerCase(Locale.ROOT), "drawable", packageName)
            try {
                tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, iconId), null, null, null)
            } catch (e: Resources.NotFoundException) {
                Crashlytics.setString("Category", category)
                Crashlytics.logException(e)
            }

            categoriesContainer.addView(tv)
        }
    }

    override fun openFlavorConfigDialog(flavor: Flavor) {
        // The presenter is passed to the dialog as its listener.
        showFlavorConfig(supportFragmentManager, flavor, false, presenter!!)
    }

    /**
     * Callbacks raised by the flavor list adapter; setFlavors hands the adapter the presenter cast
     * to this type.
     */
    interface FlavorSelectListener {
        fun onFlavorSelected(flavor: Flavor)

        fun onFlavorDeleted(flavor: Flavor) {}

        fun onFlavorDeselected(flavor: Flavor) {}

        fun onAmountChanged(amount: Double) {}

        fun onValueChanged(nicotineValue: Double) {}
    }

    /**
     * Receives the preset chosen in the presets dialog.
     */
    interface PresetSelectListener {
        fun onPresetSelected(preset: PresetBase)
    }

    companion object
}

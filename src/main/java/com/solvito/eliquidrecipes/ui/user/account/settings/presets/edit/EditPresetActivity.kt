/*
 * Screen for editing one saved mixing preset: its name, amount, water, strength, nicotine strength
 * and two PG/VG ratio sliders. The preset id comes from the launching intent and goes to the
 * presenter at startup. From then on every text change and slider move is forwarded to the
 * presenter as it happens, and the presenter drives the screen back through the show methods.
 * Save, delete and up-navigation sit in the toolbar; close and cancel set the result
 * before closing.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged

import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.utils.HtmlUtils

class EditPresetActivity : MvpActivity(), EditPresetActivityView {

    lateinit var presenter: EditPresetActivityPresenter

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_preset)
        ButterKnife.bind(this)
        setSupportActionBar(find(AppResources.ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)

        // A missing extra yields 0, which the presenter then receives as the id.
        val presetId = intent.getLongExtra("id", 0)
        // The refresh spinner starts off; showProgressBar turns it on and off later.
        find<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout).isRefreshing = false

        presenter.loadPreset(presetId)
        setupSeekBars()
    }

    private fun setupSeekBars() {
        find<AppCompatSeekBar>(AppResources.ViewIds.seekbarPgVg).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Round the progress up to a step of 5
                val pg = 5 * Math.ceil(i.toDouble() / 5).toInt()
                // Example: progress 42 gives ceil(8.4) = 9, so pg is 45 and vg is 55; progress 0
                // stays at 0/100. vg is always the remainder, so the two add up to 100.
                val vg = 100 - pg
                find<TextView>(AppResources.ViewIds.pgVg).text = getString(R.string.pg_vg_values, pg, vg)
                // The fromUser flag b is not checked, so progress set through showPgVg also
                // reaches the presenter.
                presenter.setPgVgPercent(pg, vg)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        find<AppCompatSeekBar>(AppResources.ViewIds.seekbarPgVgNicotine).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Round the progress up to a step of 5
                val pg = 5 * Math.ceil(i.toDouble() / 5).toInt()
                // Same rounding as the general slider: progress 71 becomes pg 75 and vg 25, and
                // these go to the nicotine setter.
                val vg = 100 - pg
                find<TextView>(AppResources.ViewIds.nicotinePgVg).text = getString(R.string.pg_vg_values, pg, vg)
                presenter.setNicotinePgVgPercent(pg, vg)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    @OnClick(R.id.edit)
    internal fun onEditNameClick() {
        // The name field's enabled state acts as the toggle. Enabled means editing, so the icon
        // shows clear while editing and the pencil while not.
        val isEnabledToEdit = find<EditText>(AppResources.ViewIds.name).isEnabled
        find<ImageView>(AppResources.ViewIds.edit).setImageResource(
                if (isEnabledToEdit) R.drawable.ic_mode_edit_small
                else R.drawable.ic_clear_small)
        find<EditText>(AppResources.ViewIds.name).isEnabled = !isEnabledToEdit
        // The presenter receives the enabled state after the flip.
        presenter.onFocusLost(find<EditText>(AppResources.ViewIds.name).isEnabled)
    }

    @Suppress("UNUSED")
    @OnTextChanged(R.id.name)
    internal fun onNameChanged() {
        // The raw text, possibly empty, goes to the presenter on every change.
        presenter.setName(find<EditText>(AppResources.ViewIds.name).text.toString())
    }

    @Suppress("UNUSED")
    @OnTextChanged(R.id.amount)
    internal fun onAmountChanged() {
        presenter.setAmount(find<EditText>(AppResources.ViewIds.amount).text.toString())
    }

    @Suppress("UNUSED")
    @OnTextChanged(R.id.water)
    internal fun onWaterChanged() {
        presenter.setWaterPercent(find<EditText>(AppResources.ViewIds.water).text.toString())
    }

    @Suppress("UNUSED")
    @OnTextChanged(R.id.strength)
    internal fun onStrengthChanged() {
        presenter.setStrengthMg(find<EditText>(AppResources.ViewIds.strength).text.toString())
    }

    @Suppress("UNUSED")
    @OnTextChanged(R.id.nicotineStrength)
    internal fun onNicotineStrengthChanged() {
        presenter.setNicotineStrengthMg(find<EditText>(AppResources.ViewIds.nicotineStrength).text.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.preset, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                Navigator.finishAndHideKeyboard(this)
                true
            }
            R.id.item_save -> {
                // The as-default checkbox is read only at save time, not on each toggle.
                presenter.savePreset(find<AppCompatCheckBox>(AppResources.ViewIds.asDefault).isChecked)
                true
            }
            R.id.item_delete -> {
                // The presenter's delete runs from the dialog's callback rather than right away.
                DialogHelper.showConfirm(supportFragmentManager, getString(R.string.delete), getString(R.string.delete_preset)) {
                    presenter.deletePreset()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setPresetName(presetName: String) {
        // An enabled field means the user is editing, so names arriving from the presenter don't
        // overwrite what they are typing.
        if (!find<EditText>(AppResources.ViewIds.name).isEnabled) {
            find<EditText>(AppResources.ViewIds.name).setText(presetName)
        }
    }

    override fun setPresetAmount(amount: Int) {
        // setText here also fires onAmountChanged, so the shown value is sent straight back to the
        // presenter.
        find<EditText>(AppResources.ViewIds.amount).setText(amount.toString())
    }

    override fun setWater(water: Int) {
        find<EditText>(AppResources.ViewIds.water).setText(water.toString())
    }

    override fun setDesiredStrength(strength: Double) {
        find<EditText>(AppResources.ViewIds.strength).setText(strength.toString())
    }

    override fun setNicotineStrength(nicotineStrength: Int) {
        find<EditText>(AppResources.ViewIds.nicotineStrength).setText(nicotineStrength.toString())
    }

    override fun setNicotinePgVg(pg: Int, vg: Int) {
        find<AppCompatSeekBar>(AppResources.ViewIds.seekbarPgVgNicotine).progress = pg
        // The VG part is computed as 100 - pg rather than taken from vg, so the label always sums
        // to 100. Setting progress also triggers the slider listener, which rounds pg up to a step
        // of 5, and the label shows the same rounded value.
        val roundedPg = 5 * Math.ceil(pg.toDouble() / 5).toInt()
        find<TextView>(AppResources.ViewIds.nicotinePgVg).text = getString(R.string.pg_vg_values, roundedPg, 100 - roundedPg)
    }

    override fun setPgVg(pg: Int, vg: Int) {
        find<AppCompatSeekBar>(AppResources.ViewIds.seekbarPgVg).progress = pg
        val roundedPg = 5 * Math.ceil(pg.toDouble() / 5).toInt()
        find<TextView>(AppResources.ViewIds.pgVg).text = getString(R.string.pg_vg_values, roundedPg, 100 - roundedPg)
    }

    override fun close() {
        // The result code is set before finishing, so the caller sees OK.
        setResult(Activity.RESULT_OK)
        Navigator.finishAndHideKeyboard(this)
    }

    override fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        Navigator.finishAndHideKeyboard(this)
    }

    override fun setDefault(asDefault: Boolean) {
        find<AppCompatCheckBox>(AppResources.ViewIds.asDefault).isChecked = asDefault
    }

    override fun setTitle(title: String) {
        supportActionBar?.title = HtmlUtils.toSpanned("<b>$title</b>")
    }

    override fun showProgressBar(refreshing: Boolean) {
        // Posted to the view's message queue, so the change is applied on the UI thread after
        // pending work, whichever thread calls this.
        find<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout).post {
            find<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout).isRefreshing = refreshing
        }
    }

    // Looks a view up once by id and keeps it, a missing one included
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(id: Int): T {
        // The map is made on first use.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view as T
    }
}

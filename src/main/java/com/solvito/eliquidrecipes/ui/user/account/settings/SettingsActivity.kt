/*
 * Shows the settings summary screen: each row opens its own settings screen through Navigator, and
 * the presenter fills the row texts through the SettingsActivityView setters. onResume asks the
 * presenter to reload every value, so the summary is rebuilt each time the activity returns to the
 * foreground, including after coming back from one of those screens.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings

import android.os.Bundle
import android.view.MenuItem

import butterknife.ButterKnife
import butterknife.OnClick

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.utils.HtmlUtils

import kotlinx.android.synthetic.main.activity_settings.*

class SettingsActivity : MvpActivity(), SettingsActivityView {
    // Assigned through SettingsActivity$$PresentersBinder.setPresenter; it must be set before
    // onResume, where it is first read, or access throws UninitializedPropertyAccessException.
    lateinit var presenter: SettingsActivityPresenter

    // The toolbar must be set as the support action bar before the supportActionBar calls, which act on that
    // bar; the safe calls skip them if supportActionBar is null.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // ButterKnife.bind must follow setContentView so unitsRow and the other click targets
        // exist when the OnClick methods are wired.
        ButterKnife.bind(this)

        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.setDisplayShowHomeEnabled(true)
        // Wrapping the string in <b> tags and passing it through HtmlUtils.fromHtml shows the
        // title in bold.
        this.supportActionBar?.setTitle(HtmlUtils.fromHtml("<b>" + this.getString(R.string.action_settings) + "</b>"))
    }

    override fun onResume() {
        super.onResume()
        presenter.loadSettings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow reports android.R.id.home; it is handled as a back press and
            // returns true to mark the item consumed.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @OnClick(R.id.unitsRow)
    internal fun onUnitsClick() {
        Navigator.openUnitsSettings(this)
    }

    @OnClick(R.id.presetsRow)
    internal fun onPresetsClick() {
        Navigator.openPresetsSettings(this)
    }

    @OnClick(R.id.stashRow)
    internal fun onStashClick() {
        Navigator.openStashSettings(this)
    }

    @OnClick(R.id.reminderRow)
    internal fun onNotificationsClick() {
        Navigator.openNotificationsSettings(this)
    }

    @OnClick(R.id.manufacturersRow)
    internal fun onManufacturersClick() {
        Navigator.openManufacturersSettings(this)
    }

    @OnClick(R.id.normalizerRow)
    internal fun onNormClick() {
        Navigator.openNormalizerSettings(this)
    }

    @OnClick(R.id.appearanceRow)
    internal fun onAppearanceClick() {
        Navigator.openAppearanceSettings(this)
    }

    override fun setPreset(name: String) {
        presets.text = name
    }

    override fun setCheckStash(checkStash: Boolean) {
        stash.text = this.getString(if (checkStash) R.string.check_stash else R.string.no_check_stash)
    }

    override fun setUnits(units: String, selectedUnits: BooleanArray) {
        this.units.text = units
    }

    override fun setNormalizerData(autoNormalizer: Boolean, normalizerAmount: Int) {
        // Example: amount 5 with autoNormalizer true gives "5", the percent string, ", " and the
        // auto string; an amount of 0 or below gives the literal "Off" whatever autoNormalizer is.
        val normalizerText = if (normalizerAmount > 0) normalizerAmount.toString() +
                this.getString(R.string.percent) + if (autoNormalizer) ", " + this.getString(R.string.auto) else ""
        else "Off"
        normalizer.text = normalizerText
    }

    override fun setAppearance(appearance: Int) {
        // appearance is a string resource id, as chosen in the presenter's updateTheme, so
        // setText(Int) looks the text up rather than showing the number.
        this.appearance.setText(appearance)
    }
}

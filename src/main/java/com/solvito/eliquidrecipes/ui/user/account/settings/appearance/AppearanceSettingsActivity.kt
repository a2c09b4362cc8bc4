/*
 * Lets the user pick a light or dark theme with two radio buttons and save it from the toolbar's
 * apply item. onCreate builds the views, then asks the presenter to mark the stored theme. Apply
 * sends 1 for dark or 0 for light to the presenter, which saves it and calls restart, ending the
 * process.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.appearance

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import butterknife.OnClick
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.utils.HtmlUtils

class AppearanceSettingsActivity : MvpActivity(), AppearanceSettingsActivityView {

    lateinit var presenter: AppearanceSettingsActivityPresenter

    // region OVERRIDE BASE METHODS ===============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_appearance)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title string is wrapped in a bold tag and turned into styled text by
        // HtmlUtils.toSpanned.
        supportActionBar?.setTitle(HtmlUtils.toSpanned("<b>${getString(R.string.appearance)}</b>"))

        // Runs last because selectTheme looks up the radio buttons, which exist only after
        // setContentView.
        presenter.initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.apply, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation behaves like the back button.
                onBackPressed(); true}
            R.id.item_apply -> {
                // Only the dark button is read: unchecked gives 0, light.
                presenter.saveTheme(if (findViewById<RadioButton>(AppResources.ViewIds.option_dark_theme)!!.isChecked) 1 else 0)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun selectTheme(theme: Int) {
        // 0 checks the light button; any other value, say 2, checks the dark one.
        if (theme == 0)
            findViewById<RadioButton>(AppResources.ViewIds.option_light_theme)!!.isChecked = true
        else
            findViewById<RadioButton>(AppResources.ViewIds.option_dark_theme)!!.isChecked = true
    }

    override fun restart() {
        // Ends the whole process with status 0; the presenter commits the theme synchronously
        // before calling this, so the value is already stored.
        System.exit(0)
    }

    // endregion ==================================================================================

    // region BUTTERKNIFE EVENTS ==================================================================

    @OnClick(R.id.ll_dark_theme)
    internal fun onDarkClick() {
        findViewById<RadioButton>(AppResources.ViewIds.option_dark_theme)!!.isChecked = true
    }

    @OnClick(R.id.ll_light_theme)
    internal fun onLightClick() {
        findViewById<RadioButton>(AppResources.ViewIds.option_light_theme)!!.isChecked = true
    }

    // endregion ==================================================================================
}

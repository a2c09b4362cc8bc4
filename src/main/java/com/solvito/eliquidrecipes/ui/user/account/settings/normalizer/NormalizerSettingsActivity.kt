/*
 * Shows the normalizer settings screen, which has a preferred amount shown as a percent, an
 * auto-normalizer switch and a save item in the toolbar. Taps and input are passed to the
 * presenter. The presenter answers through the view interface methods, which set the text, set the
 * switch, open the input dialog, toggle progress and finish the screen. The presenter must be
 * assigned before onCreate reaches injectAndLoad.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.ui.dialog.input.InputDialog
import com.solvito.eliquidrecipes.utils.HtmlUtils

import kotlinx.android.synthetic.main.activity_settings_normalizer.*

class NormalizerSettingsActivity : MvpActivity(), NormalizerSettingsActivityView, InputDialog.InputCallback {

    // Assigned through the binder's bind method; reading it before that throws, because it is
    // lateinit.
    lateinit var presenter: NormalizerSettingsActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_normalizer)
        ButterKnife.bind(this)
        // The refresh layout only shows progress, pulling is disabled
        refreshLayout.isEnabled = false
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = HtmlUtils.fromHtml("<b>${getString(R.string.normalizer)}</b>")

        // Runs after setContentView and binding, because loading at once pushes values into
        // preferredValue and switchNormalizer.
        presenter.injectAndLoad()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflates the save menu whose item_save is handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home behaves like back, so leaving this way sends nothing and drops any pending
            // edits.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.item_save -> {
                presenter.saveSettings()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Tapping the amount row asks the presenter to open the input dialog with the stored amount.
    @OnClick(R.id.settings_amount_stash)
    internal fun onAmountClick() {
        presenter.showCurrentAmount()
    }

    override fun showNormalizerDialog(preferredAmount: Int) {
        // Passing this activity as callback routes the confirmed text to onInputConfirmed.
        DialogHelper.showInput(
                supportFragmentManager,
                getString(R.string.prefered_concentration),
                preferredAmount.toString(),
                1,
                2,
                3,
                null,
                false,
                false,
                listener = this@NormalizerSettingsActivity)
    }

    override fun setPreferredAmount(amount: Int) {
        // For example, amount 30 shows "30" followed by the percent string.
        preferredValue.text = amount.toString() + getString(R.string.percent)
    }

    // The id is ignored; every confirmed input is treated as the preferred amount.
    override fun onInputConfirmed(value: String, id: Int) {
        presenter.setPreferredAmountFromInput(value)
    }

    @OnClick(R.id.settings_normalizer_stash)
    internal fun onStashClick() {
        // Tapping the whole row flips the switch, so the user does not have to hit the switch
        // itself.
        switchNormalizer.isChecked = !switchNormalizer.isChecked
    }

    @OnCheckedChanged(R.id.settings_normalizer_check_stash)
    internal fun onCheckStashChecked(checked: Boolean) {
        // Only updates the presenter's pending flag; nothing is stored until save.
        presenter.setAutoNormalizer(checked)
    }

    override fun setSwitchNormalizer(checked: Boolean) {
        switchNormalizer.isChecked = checked
    }

    override fun showProgressBar(visible: Boolean) {
        // Posted to the view's queue so the refreshing state also applies when called during
        // onCreate, before the layout has been laid out.
        refreshLayout.post { refreshLayout.isRefreshing = visible }
    }

    override fun close() {
        // Reached after a save succeeds and also after the request fails.
        finish()
    }
}

/*
 * Screen for turning the stash setting on or off. onCreate binds the ButterKnife listeners, sets
 * up the toolbar and only then starts the presenter, which sets the switch from the saved setting.
 * Each switch change is passed to the presenter. The save menu item sends the value to the server
 * while a non-interactive refresh indicator shows progress.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.utils.HtmlUtils
import kotlinx.android.synthetic.main.activity_settings_stash.*

class StashSettingsActivity : MvpActivity(), StashSettingsActivityView {

    @InjectPresenter
    lateinit var presenter: StashSettingsActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings_stash)

        // Must come before presenter.start so the checked-change listener already exists when the
        // initial value is set on the switch.
        ButterKnife.bind(this)

        // Disabled so a pull gesture never starts a refresh; the layout serves only as the
        // progress indicator.
        refreshLayout.isEnabled = false

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title is shown in bold by converting the HTML markup to a span.
        supportActionBar?.title = HtmlUtils.toSpanned("<b>${getString(R.string.stash_settings)}</b>")

        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.item_save -> {
                presenter.saveStash()
                true
            }
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setCheckStash(isChecked: Boolean) =
        switchStash.setChecked(isChecked)

    override fun close() =
        finish()

    override fun showProgressBar(show: Boolean) {
        // Posted so the change runs on the layout's message queue after pending layout work.
        refreshLayout.post { refreshLayout.isRefreshing = show }
    }

    @OnClick(R.id.containerStash)
    @Suppress("UNUSED")
    internal fun onStashClick() {
            // Tapping the row flips the switch, which in turn fires onCheckStashChecked.
            switchStash.isChecked = !switchStash.isChecked
    }

    // Fires on user toggles and on changes made in code. For example, setCheckStash(true) on an
    // unchecked switch reports true to the presenter.
    @OnCheckedChanged(R.id.switchStash)
    @Suppress("UNUSED")
    internal fun onCheckStashChecked(isChecked: Boolean) =
        presenter.setStashEnabled(isChecked)
}

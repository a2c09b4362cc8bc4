/*
 * Shows the user's saved presets and an automatic-preset switch, and lets the user open a preset
 * for editing or start a new one. The presenter pushes data in through setPresets and
 * setSwitchPreset. Switch changes go back to the presenter through onCheckStashChecked, and the
 * save menu item asks it to send them. A successful return from the editing screen reloads
 * everything, and close finishes the activity.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.PresetsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils

/**
 * Активити настроек пресетов пользователя
 */
class PresetsSettingsActivity: MvpActivity(), PresetsSettingsActivityView {

    /**
     * Assigned from outside by the presenter binder; onCreate calls loadSettings on it, so it must
     * be set by then.
     */
    @Suppress("unused")
    lateinit var presenter: PresetsSettingsActivityPresenter

    /**
     * Backing list handed to the adapter once; setPresets clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private val presets = arrayListOf<PresetBase>()
    private lateinit var adapter: PresetsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_presets)
        ButterKnife.bind(this)

        with(findViewById<Toolbar>(R.id.toolbar)!!) {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = HtmlUtils.toSpanned("<b>${getString(R.string.presets)}</b>")
        }

        // Swipe-to-refresh is turned off, so the layout serves only as the progress indicator
        // driven by showProgressBar.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isEnabled = false

        // Tapping a preset opens the editing screen with that preset's id.
        adapter = PresetsListAdapter(this, getMvpDelegate(), presets) {
            Navigator.openEditPreset(this, it.id)
        }

        val layoutManager = ExtendedLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.list)!!.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.list)!!.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_simple))
        findViewById<RecyclerView>(R.id.list)!!.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.list)!!.adapter = adapter

        presenter.loadSettings()
    }

    @OnClick(R.id.fab)
    internal fun onFabClick() {
        // Passes 0 instead of an existing preset id.
        Navigator.openEditPreset(this, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow leaves without calling save, so a switch change not yet saved is
                // never sent.
                onBackPressed()
                true
            }
            R.id.item_save -> {
                presenter.save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setPresets(presets: List<PresetBase>) {
        this.presets.clear()
        this.presets.addAll(presets)
        adapter.notifyDataSetChanged()
    }

    override fun showProgressBar(show: Boolean) {
        // The change is posted to the layout's message queue rather than applied at once, so it
        // runs later on the UI thread after the current work.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.post {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = show
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1200 together with RESULT_OK triggers a reload; other codes and
        // cancelled results go only to the base class.
        if (requestCode == 1200 && resultCode == Activity.RESULT_OK)
            presenter.loadSettings()

        super.onActivityResult(requestCode, resultCode, data)
    }

    @OnClick(R.id.llAutoPreset)
    internal fun onStashClick() {
        // Tapping the row flips the switch; the switch's change listener below then forwards the
        // new value to the presenter.
        findViewById<SwitchCompat>(R.id.switchAutoPreset)!!.isChecked = !findViewById<SwitchCompat>(R.id.switchAutoPreset)!!.isChecked
    }

    @OnCheckedChanged(R.id.switchAutoPreset)
    internal fun onCheckStashChecked(checked: Boolean) {
        // Only updates the presenter's pending value; nothing is sent until save.
        presenter.setAutoPreset(checked)
    }

    override fun setSwitchPreset(checked: Boolean) {
        // Setting the state here also fires onCheckStashChecked when the value changes, which
        // writes the same value back to the presenter.
        findViewById<SwitchCompat>(R.id.switchAutoPreset)!!.isChecked = checked
    }

    override fun close() {
        finish()
    }
}

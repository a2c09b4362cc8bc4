/*
 * A screen that lists active manufacturers for selection and passes the chosen ids to the
 * presenter when the save menu item is tapped. The presenter drives it: start loads the data and
 * sends it back through setManufacturers, which builds the adapter. showProgressBar shows the
 * refresh spinner while the save runs, and close finishes the activity once the request succeeds
 * or fails. Pull-to-refresh is switched off, so the refresh layout serves only as a spinner.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.ManufacturersSettingsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils

class ManufacturersSettingsActivity : MvpActivity(), ManufacturersSettingsActivityView {

    lateinit var presenter: ManufacturersSettingsActivityPresenter


    /**
     * Null until setManufacturers runs, and the save action does nothing until the list is
     * loaded.
     */
    private var adapter: ManufacturersSettingsListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_manufacturers)

        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar)!!)
        // Turning the gesture off keeps the user from starting a refresh; showProgressBar can
        // still show the spinner.
        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isEnabled = false
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(HtmlUtils.toSpanned("<b>" + getString(R.string.action_manufacturers) + "</b>"))
        }

        val llm = ExtendedLinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.list)!!.setLayoutManager(llm)
        findViewById<RecyclerView>(ViewIds.list)!!.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_simple))
        findViewById<RecyclerView>(ViewIds.list)!!.setHasFixedSize(true)
        // On first creation the adapter is still null here; the real adapter is attached in
        // setManufacturers.
        findViewById<RecyclerView>(ViewIds.list)!!.setAdapter(adapter)

        // Called after the list is set up, since the loaded data is delivered back into that list.
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.save, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            // With no return here, the save item also falls through to the superclass handler.
            R.id.item_save -> {
                adapter?.let { presenter.saveManufacturers(it.selectedIds) }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setManufacturers(manufacturers: List<Manufacturer>, selected: MutableList<Long>) {
        // Builds a fresh adapter each time data arrives, replacing any earlier one; it gets the
        // presenter's mutable selection list.
        adapter = ManufacturersSettingsListAdapter(this, getMvpDelegate(), manufacturers, selected)
        findViewById<RecyclerView>(ViewIds.list)!!.setAdapter(adapter)
    }

    override fun close() {
        finish()
    }

    override fun showProgressBar(visible: Boolean) {
        // Posted to the layout's message queue, so the change runs on the UI thread after any
        // pending work.
        findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.post { findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isRefreshing = visible }
    }
}

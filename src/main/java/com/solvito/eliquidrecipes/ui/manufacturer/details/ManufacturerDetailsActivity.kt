/*
 * Shows one manufacturer's details screen: a bold toolbar title, an image, the site, the country
 * and a list of its flavors. onCreate sets up the toolbar and the recycler list, then passes the
 * launching intent to the presenter. The presenter answers through the view methods below, and any
 * of them may hide a row that has no data. The flavor adapter is created on the first setFlavors
 * call and only refreshed after that, including on each resume.
 */
package com.solvito.eliquidrecipes.ui.manufacturer.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.flavor.list.adapter.FlavorsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.hide
import kotlinx.android.synthetic.main.activity_manufacturer_details.*

class ManufacturerDetailsActivity : MvpActivity(), ManufacturerDetailsActivityView {

    // Set through the binder's bind method. It must be assigned before onCreate reaches
    // handleIntent, or the lateinit access throws.
    lateinit var presenter: ManufacturerDetailsActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manufacturer_details)
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)
        // The Up arrow is enabled only when the theme gives the activity an action bar.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        list.addItemDecoration(DividerItemDecoration(this, R.drawable.divider))
        list.layoutManager = ExtendedLinearLayoutManager(this)

        // The list must have its decoration and layout manager before this call, because the
        // presenter's results end in setFlavors, which attaches the adapter.
        presenter.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Null until the first setFlavors, so nothing is refreshed before the flavors have loaded.
        adapter?.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.flavors_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                supportFinishAfterTransition()
                return true
            }
            // The presenter ignores this until the manufacturer has loaded, so an early tap shows
            // no dialog.
            R.id.add_flavor -> {
                presenter.onAddFlavorClicked()
                return true
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    // Created once, so later setFlavors calls keep the same adapter and scroll state instead of
    // replacing them.
    private var adapter: FlavorsListAdapter? = null

    override fun setManufacturerName(name: String) {
        // The presenter passes the name with a short-name suffix. For example, "Foo (FF)" becomes
        // "<b>Foo (FF)</b>" and is turned into styled text.
        supportActionBar?.title = HtmlUtils.fromHtml("<b>$name</b>")
    }

    override fun setManufacturerImage(tasteUrl: String) {
        // The placeholder is displayed until the image arrives.
        Picasso.get()
                .load(tasteUrl)
                .placeholder(R.drawable.ic_manufacturers_placeholder)
                .into(manufacturerImage)
    }

    override fun setFlavors(flavors: List<Flavor>) {
        if (adapter == null) {
            adapter = FlavorsListAdapter(this, getMvpDelegate(), flavors)
            list.adapter = adapter
        } else {
            // The presenter passes the same list instance each time, clearing and refilling it, so
            // a refresh is enough here.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun setManufacturerSite(site: String) {
        // An empty site hides the view instead of showing a blank line.
        if (site != "")
            manufacturerSite.text = site
        else
            manufacturerSite.hide()
    }

    override fun setManufacturerCountry(countryResId: Int) {
        // Zero means no country resource was found, and the row is hidden.
        if (countryResId != 0)
            manufacturerCountry.setText(countryResId)
        else
            manufacturerCountry.hide()
    }

    // Delivered through a one-execution command, so the dialog is not shown again when the view
    // reattaches.
    override fun showAddFlavorDialog(name: String) {
        DialogHelper.showAddFlavor(supportFragmentManager, "", name)
    }
}

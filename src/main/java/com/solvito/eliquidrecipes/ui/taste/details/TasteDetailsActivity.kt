/*
 * Displays one taste with its image and its flavors list, acting as the view for
 * TasteDetailsActivityPresenter. onCreate sets up the toolbar and the list, then hands the
 * launching intent to the presenter. The presenter calls back into showTasteName, showTasteImage
 * and showFlavors once the data is loaded. The flavors adapter is created on the first showFlavors
 * call and is only told to refresh after that. The add flavor menu item goes through the
 * presenter, which replies with showAddFlavorDialog.
 */
package com.solvito.eliquidrecipes.ui.taste.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.flavor.list.adapter.FlavorsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils
import de.hdodenhof.circleimageview.CircleImageView

class TasteDetailsActivity : MvpActivity(), TasteDetailsActivityView {

    /**
     * Assigned by the presenters binder through bindPresenter. It must be set before onCreate
     * reaches handleIntent, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: TasteDetailsActivityPresenter

    private var adapter: FlavorsListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taste_details)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById(AppResources.ViewIds.toolbar))

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        findViewById<RecyclerView>(AppResources.ViewIds.list)!!
                    .addItemDecoration(DividerItemDecoration(this, R.drawable.divider))

        val linearLayoutManager = findViewById<RecyclerView>(AppResources.ViewIds.list)!!
        linearLayoutManager.layoutManager = ExtendedLinearLayoutManager(this)
        // The title is not set here; it arrives later through showTasteName once the taste is
        // found.
        presenter.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // Redraws the rows each time the screen returns to the foreground; adapter stays null
        // until the first showFlavors call.
        adapter?.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onSupportNavigateUp()
                return true
            }
            R.id.add_flavor -> {
                presenter.showAddFlavorDialog()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun showTasteName(name: String) {
        supportActionBar?.title = HtmlUtils.fromHtml("<b>$name</b>")
    }

    override fun showTasteImage(tasteUrl: String) {
        Picasso.get().load(tasteUrl)
                .placeholder(R.drawable.ic_tastes_placeholder)
                .into(findViewById<CircleImageView>(AppResources.ViewIds.tasteImage))
    }

    override fun showFlavors(flavors: List<Flavor>) {
        // The presenter passes the same list object on every call, so later calls only notify the
        // existing adapter.
        if (adapter == null) {
            adapter = FlavorsListAdapter(this, getMvpDelegate(), flavors)
            findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showAddFlavorDialog(name: String) {
        DialogHelper.showAddFlavor(supportFragmentManager, name, "")
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.flavors_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }
}

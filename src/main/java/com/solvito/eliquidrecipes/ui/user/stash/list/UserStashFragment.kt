/*
 * Shows the signed-in user's flavor stash as a list and forwards every user action to
 * UserStashFragmentPresenter. onViewCreated sets up the list, swipe refresh and add button, then
 * initializes the presenter, and onResume asks it for the stash. The presenter answers through the
 * view callbacks: setFlavors, showProgressbar, openAmountDialog and openLoginScreen. switchMode
 * turns editing on or off across the adapter, button, refresh gesture and menu.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.BaseNetworkActivity
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.flavor.list.FlavorsFragmentView
import com.solvito.eliquidrecipes.ui.user.stash.list.adapter.FlavorsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.view.showOrHide

import kotlinx.android.synthetic.main.fragment_flavors_stash_list.*

class UserStashFragment : BaseNetworkActivity(), SwipeRefreshLayout.OnRefreshListener, FlavorsFragmentView {

    @InjectPresenter
    lateinit var presenter: UserStashFragmentPresenter

    // Built on the first setFlavors call. The presenter always passes the same stashFlavors list,
    // refilled in place, so later calls only need to notify the adapter.
    private var adapter: FlavorsListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_flavors_stash_list, null)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the list has no items, the empty view is what the user sees.
        list.setEmptyView(emptyView)
        list.addItemDecoration(DividerItemDecoration(activity!!, R.drawable.divider))
        list.setLayoutManager(ExtendedLinearLayoutManager(activity!!))
        refreshLayout.setOnRefreshListener(this)

        fab.show()

        setHasOptionsMenu(true)
        // Injects the presenter's dependencies. This must happen before onResume calls loadStash,
        // which reads the user session.
        presenter.initialize()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stash, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both items open search results, each with its own fixed query key.
            R.id.by_all -> Navigator.openSearchResults(activity!!, "allByStash")
            R.id.mix -> Navigator.openSearchResults(activity!!, "mixByStash")
        }
        return super.onOptionsItemSelected(item)
    }

    @OnClick(R.id.fab)
    internal fun onAddFlavorClick() {
        // The presenter is the listener here, so picking a flavor reaches onFlavorSelected, which
        // then opens the amount dialog.
        DialogHelper.showSelectFlavor(fragmentManager!!, getString(R.string.select_flavor), 0, false, presenter)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the list from the locally stored session stash each time the screen returns,
        // with no network call.
        presenter.loadStash()
    }

    override fun onRetry() {
        // Sends the pending selected flavor again. If none is pending, the presenter returns
        // without making a request.
        presenter.saveSelectedFlavor()
    }

    override fun setFlavors(flavors: List<Flavor>) {
        if (adapter == null) {
            adapter = FlavorsListAdapter(activity!!, mvpDelegate, flavors, presenter)
            list.setAdapter(adapter!!)
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun showProgressbar(visible: Boolean) {
        // Posted to the view's queue, so the change runs on the UI thread after any pending layout
        // work.
        refreshLayout.post { refreshLayout.setRefreshing(visible) }
    }

    override fun openAmountDialog(flavor: Flavor) {
        // The dialog starts at 0.0, and its result arrives in the presenter's onAmountChanged.
        DialogHelper.showStashLeft(fragmentManager!!, flavor, 0.0, presenter)
    }

    override fun openLoginScreen() {
        Navigator.openSignIn(activity!!)
    }

    override fun onRefresh() {
        // A pull-to-refresh fetches the user from the server and rewrites the stored stash.
        presenter.reloadUser()
    }

    // When canEdit is false, the adapter becomes read-only, the button is hidden, and both swipe
    // refresh and the options menu are disabled.
    override fun switchMode(canEdit: Boolean) {
        super.switchMode(canEdit)
        adapter?.setEditable(canEdit)
        adapter?.notifyDataSetChanged()

        fab.showOrHide(canEdit)
        refreshLayout.setEnabled(canEdit)
        setMenuVisibility(canEdit)
    }
}

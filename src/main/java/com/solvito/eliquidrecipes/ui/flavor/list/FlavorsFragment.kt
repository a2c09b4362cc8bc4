/*
 * Displays flavors in a paged, searchable list, with an options menu item for adding a flavor.
 * onViewCreated sets up the list and its empty view, dividers, layout manager and page scroll
 * listener, and then initializes the presenter. The presenter answers through setFlavors,
 * showProgressbar and openLoginScreen. The scroll listener's callback asks for more flavors
 * through loadPage unless a search filter is active. Typing in the search field filters the
 * adapter and resets the pager. The adapter is null until the first setFlavors call.
 */
package com.solvito.eliquidrecipes.ui.flavor.list

import android.app.Activity
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.AppResources.ViewIds
import com.solvito.eliquidrecipes.base.network.MvpNetworkFragment
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.flavor.list.adapter.FlavorsListAdapter
import com.solvito.eliquidrecipes.ui.widget.EmptyRecyclerView
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.EmptyTextWatcher

open class FlavorsFragment : MvpNetworkFragment(), FlavorsFragmentView {
    @InjectPresenter internal lateinit var presenter: FlavorsFragmentPresenter
    /**
     * Stays null until setFlavors first runs, so onResume and filterFlavors reach it only through
     * safe calls.
     */
    private var adapter: FlavorsListAdapter? = null
    private lateinit var pager: PageScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_flavors_list, null)
        ButterKnife.bind(this, view)

        setHasOptionsMenu(true)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disabling the SwipeRefreshLayout turns off its pull gesture, so it serves only as the
        // spinner that showProgressbar drives.
        view.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isEnabled = false

        view.findViewById<EmptyRecyclerView>(ViewIds.list)!!.setEmptyView(view.findViewById(ViewIds.emptyView)!!)

        view.findViewById<EmptyRecyclerView>(ViewIds.list)!!.addItemDecoration(
                DividerItemDecoration(activity!!, R.drawable.divider))

        val moviesLayoutManager = ExtendedLinearLayoutManager(activity!!)
        view.findViewById<EmptyRecyclerView>(ViewIds.list)!!.layoutManager = moviesLayoutManager

        // The listener shares the layout manager set on the list and reports pages to loadPage
        // through this callback.
        pager = PageScrollListener(
                view.findViewById<EmptyRecyclerView>(ViewIds.list)!!, moviesLayoutManager, {
            loadPage(it)
        })
        view.findViewById<EmptyRecyclerView>(ViewIds.list)!!.addOnScrollListener(pager)

        // The presenter is initialized only after the list, layout manager and pager exist,
        // because its results come back through setFlavors, which attaches the adapter to this
        // list.
        presenter.initialize()

        // The safe call skips the watcher when the layout has no search field. Each text change
        // re-runs filterFlavors.
        view.findViewById<EditText>(ViewIds.search)?.addTextChangedListener(object : EmptyTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { filterFlavors() }
        })
    }

    private fun loadPage(page: Int) {
        // The page argument is not used. The adapter's current item count is sent as the position
        // to load from, so with 40 flavors shown this calls loadFlavors(40). No load is requested
        // while a filter is active.
        if (!adapter!!.isFiltering()) presenter.loadFlavors(adapter!!.itemCount)
    }

    override fun onResume() {
        super.onResume()
        adapter?.notifyDataSetChanged()
    }

    override fun setFlavors(flavors: List<Flavor>) {
        // The adapter is built on the first delivery of flavors and attached to the list then;
        // later deliveries only call notifyDataSetChanged() on it.
        if (adapter == null) {
            adapter = FlavorsListAdapter(activity as Activity?, mvpDelegate, flavors)
            view!!.findViewById<EmptyRecyclerView>(ViewIds.list)!!.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun showProgressbar(loading: Boolean) {
        // Setting isRefreshing inside post defers it to the view's message queue. The search field
        // is hidden for as long as loading is true.
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.post {
            view!!.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)!!.isRefreshing = loading
        }
        view!!.findViewById<EditText>(ViewIds.search)?.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun openLoginScreen() = Navigator.openSignIn(activity!!)

    override fun openAmountDialog(flavor: Flavor) { }

    override fun onRetry() { }

    fun onFlavorSelected(flavor: Flavor) { }

    fun filterFlavors() {
        // The scroll is stopped first so that an ongoing fling does not keep driving the pager
        // while the list is re-filtered. The pager is reset once the new filter text has been
        // applied.
        view!!.findViewById<EmptyRecyclerView>(ViewIds.list)!!.stopScroll()
        adapter?.let {
            it.filter.filter(view!!.findViewById<EditText>(ViewIds.search)!!.text.toString())
            pager.reset()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.flavors_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Opens the add-flavor dialog with two empty strings. Super is still called for every
            // menu item.
            R.id.add_flavor -> DialogHelper.showAddFlavor(activity!!.supportFragmentManager, "", "")
        }
        return super.onOptionsItemSelected(item)
    }
}

/*
 * Shows a paged feed of date-sortable items with pull-to-refresh. A scroll listener asks the
 * presenter for more pages, while refresh and retry both reset that listener and reload page 0.
 * The presenter sends results back through setFeed and the spinner state through showProgressBar.
 * The presenter is attached and started only once the list and pager are set up.
 */
package com.solvito.eliquidrecipes.ui.user.feed

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.gms.ads.AdRequest
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkFragment
import com.solvito.eliquidrecipes.model.entity.Sortable
import com.solvito.eliquidrecipes.ui.user.feed.adapter.FeedAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_feed.*
import java.util.Date

class FeedFragment : MvpNetworkFragment(),
                     SwipeRefreshLayout.OnRefreshListener,
                     FeedFragmentView {

    private var adapter: FeedAdapter? = null

    @InjectPresenter(tag = "feed")
    lateinit var presenter: FeedFragmentPresenter

    /**
     * Set only in onViewCreated, so onRefresh or onRetry before that would throw.
     */
    private lateinit var pager: PageScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_feed, null)
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result is not used
        AdRequest.Builder().build().isTestDevice(context)
        refreshLayout.setOnRefreshListener(this)

        list.setEmptyView(emptyView)
        list.addItemDecoration(DividerItemDecoration(activity!!, R.drawable.divider_simple))
        val layoutManager = ExtendedLinearLayoutManager(activity!!)
        list.layoutManager = layoutManager
        // The listener calls this lambda with the page number it wants next.
        pager = PageScrollListener(list, layoutManager) { page ->
            loadPage(page)
        }
        list.addOnScrollListener(pager)

        // Comes after the list and pager setup, so results from the presenter find a configured
        // list.
        presenter.attachView(this)
        presenter.start()
    }

    private fun loadPage(page: Int) {
        presenter.loadPage(page)
    }

    override fun showProgressBar(isRefreshing: Boolean) {
        // Posting delays the change until the layout's queued work runs.
        refreshLayout.post { refreshLayout.isRefreshing = isRefreshing }
    }

    /**
     * Only the first call hands the list to a new adapter; later calls just notify the adapter
     * made then.
     */
    override fun setFeed(sortables: List<Sortable<Date>>) {
        if (adapter == null) {
            adapter = FeedAdapter(activity!!, mvpDelegate, sortables)
            list.adapter = adapter
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        // Resetting first lets paging restart from page 0.
        pager.reset()
        presenter.loadPage(0)
    }

    override fun onRetry() {
        pager.reset()
        presenter.loadPage(0)
    }
}

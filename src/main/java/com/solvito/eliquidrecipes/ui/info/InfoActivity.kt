/*
 * Shows one message's title and text, fetched by the presenter using the id from the launching
 * intent. The toolbar's close icon finishes the screen. The presenter drives the screen through
 * the view interface: loading state goes to the refresh layout's spinner, the message fills two
 * text views, and a retry requests the same message again.
 */
package com.solvito.eliquidrecipes.ui.info

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.model.entity.Message
import com.solvito.eliquidrecipes.utils.HtmlUtils

class InfoActivity : MvpNetworkActivity(), InfoActivityView {
    @InjectPresenter
    lateinit var presenter: InfoActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_clear)
        }
        // The label is wrapped in b tags and converted from HTML so the action bar shows it in
        // bold.
        title = HtmlUtils.fromHtml(String.format("<b>%s</b>", getString(R.string.info)))
        // Pull-to-refresh is turned off, so the layout only serves as a loading spinner set from
        // showProgressBar and a swipe cannot start a reload.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isEnabled = false
        val i = intent
        presenter.initFromIntent(i)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun setData(message: Message) {
        findViewById<TextView>(R.id.titleView)!!.text = message.title
        findViewById<TextView>(R.id.description)!!.text = message.message
    }

    override fun showProgressBar(show: Boolean) {
        // The change is queued with post, so it runs on the view's thread after work already
        // pending there, including calls made while onCreate is still running.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.post {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing = show
        }
    }

    /**
     * Reached through the network listener callbacks; it reloads using the message id the
     * presenter already holds.
     */
    override fun retry() {
        presenter.loadMessage()
    }
}

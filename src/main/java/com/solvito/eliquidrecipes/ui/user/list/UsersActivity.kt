/*
 * Shows a list of followers or follows and acts as the view for UsersActivityPresenter. onCreate
 * sets up the toolbar, the list and a disabled SwipeRefreshLayout, then passes the launching
 * intent to the presenter, which answers through setTitle, showProgressBar and setUsers. The home
 * button and an empty list both close the screen with RESULT_OK.
 */
package com.solvito.eliquidrecipes.ui.user.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.user.list.adapter.UsersListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils

class UsersActivity : MvpNetworkActivity(), UsersActivityView {
    companion object {
        /**
         * A RESULT_OK reply carrying this request code makes onActivityResult load the list again.
         */
        const val REQUEST_UPDATE_STATUS: Int = 800
    }

    @InjectPresenter
    internal lateinit var presenter: UsersActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_users)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_simple))
        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.layoutManager = ExtendedLinearLayoutManager(this)

        // The pull gesture is off; the layout serves only as the spinner that showProgressBar
        // toggles.
        findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.isEnabled = false

        title = HtmlUtils.fromHtml("<b>${getString(R.string.followers)}</b>")

        presenter.loadFromIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK)
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Overrides Activity.setTitle(int) as well as the view method, so a title given by resource id
     * gets the same bold markup as the one set in onCreate.
     */
    override fun setTitle(titleRes: Int) {
        title = HtmlUtils.fromHtml("<b>${getString(titleRes)}</b>")
    }

    override fun showProgressBar(visible: Boolean) {
        // isRefreshing is set inside a posted Runnable, so the change is applied from the view's
        // message queue rather than inline.
        findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.post(Runnable {
            findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.isRefreshing = visible
        })
    }

    override fun setUsers(users: List<User>) {
        // Each non-empty list gets a new UsersListAdapter that replaces the previous one.
        if (users.isNotEmpty()) {
            val adapter = UsersListAdapter(this, getMvpDelegate(), users)
            findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter = adapter
        } else {
            // An empty result closes the screen with RESULT_OK instead of showing an empty list.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The same intent is reused, so the same id and type extras are fetched again.
            if (requestCode == UsersActivity.REQUEST_UPDATE_STATUS) {
                presenter.loadFromIntent(intent)
            }
        }
    }

    /**
     * Repeats whichever list was last requested, as recorded by the presenter's loadMode.
     */
    override fun retry() { presenter.reload() }
}

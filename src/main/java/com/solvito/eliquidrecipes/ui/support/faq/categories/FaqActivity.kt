/*
 * Shows the list of FAQ categories. onCreate sets up the toolbar and the list, then asks the
 * presenter to inject its dependencies and fetch the categories. The presenter answers through
 * showProgressBar and setCategories. The swipe-refresh layout serves only as a loading spinner,
 * because pulling is disabled. A retry request reloads through the same presenter.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories

import android.os.Bundle
import android.view.MenuItem
import butterknife.ButterKnife
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.FaqCategory
import com.solvito.eliquidrecipes.ui.support.faq.categories.adapter.CategoriesListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils
import kotlinx.android.synthetic.main.activity_faq.*

class FaqActivity : MvpNetworkActivity(), FaqActivityView {

    @InjectPresenter
    lateinit var presenter: FaqActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        ButterKnife.bind(this)

        //Toolbar
        setSupportActionBar(toolbar)
        // The up arrow this enables is handled in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(HtmlUtils.fromHtml("<b>" + getString(R.string.faq) + "</b>"))

        //Swipe to refresh layout
        refreshLayout.isEnabled = false

        //RecyclerView
        list.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_simple))
        list.setLayoutManager(ExtendedLinearLayoutManager(this))

        // This runs on every onCreate, so a recreated activity fetches the categories again.
        presenter.injectAndLoad()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {Navigator.finishAndHideKeyboard(this); true}
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun retry() {
        presenter.loadCategories()
    }

    override fun showProgressBar(visible: Boolean) {
        // Posting defers the change to the view's message queue, so it takes effect after the
        // pending layout pass.
        refreshLayout.post {refreshLayout.isRefreshing = visible}
    }

    override fun setCategories(faqCategories: MutableList<FaqCategory>) {
        // Each call builds a fresh adapter and gives it the activity's MVP delegate as the parent
        // for the items.
        val adapter = CategoriesListAdapter(this, getMvpDelegate(), faqCategories)
        list.setAdapter(adapter)
    }

}

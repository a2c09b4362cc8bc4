/*
 * Shows the questions of one FAQ category in a list. onCreate sets up the toolbar with an up
 * arrow, turns off the pull-to-refresh gesture, and gives the list a divider and a layout manager.
 * It then hands the launch intent to the presenter. The presenter calls back through
 * QuestionsActivityView to set the bold title, show or hide the refresh spinner, and install the
 * adapter. retry asks for the same category again using the intent's "id" extra.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions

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
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Question
import com.solvito.eliquidrecipes.ui.support.faq.questions.adapter.QuestionsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils

class QuestionsActivity : MvpNetworkActivity(), QuestionsActivityView {

    @InjectPresenter
    lateinit var presenter: QuestionsActivityPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(AppResources.ViewIds.toolbar))
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val actionBar2 = supportActionBar
        actionBar2?.setHomeButtonEnabled(true)

        val refreshLayout = findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)
        // The gesture is off, so the user cannot pull to refresh, but the layout still shows the
        // loading spinner through showProgressBar.
        refreshLayout!!.isEnabled = false

        val recyclerView = findViewById<RecyclerView>(AppResources.ViewIds.list)
        recyclerView!!.addItemDecoration(DividerItemDecoration(this, R.drawable.divider_simple))
        val layoutManager = ExtendedLinearLayoutManager(this)

        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.layoutManager = layoutManager

        // Runs after the toolbar and list are set up, because the presenter's view calls end up on
        // them.
        presenter.loadFromIntent(intent)
    }

    override fun setTitle(title: String) {
        // The title is wrapped in bold tags and rendered as HTML, so "Batteries" shows as bold
        // Batteries.
        supportActionBar?.title = HtmlUtils.fromHtml("<b>" + title + "</b>")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes the screen and hides the keyboard, and returning true marks
                // the item as handled.
                Navigator.finishAndHideKeyboard(this)
                true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun retry() {
        // Reloads with the same "id" extra as the first load, falling back to 0 when the extra is
        // absent.
        presenter.loadFaq(intent.getIntExtra("id", 0))
    }

    override fun showProgressBar(visible: Boolean) {
        val refreshLayout = findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)

        // Posting defers the change to the view's queue on the main thread, so it runs after the
        // current pass instead of inside it.
        refreshLayout!!.post {
            findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.isRefreshing = visible
        }
    }

    override fun setQuestions(questions: List<Question>) {
        // Each result builds a new adapter that replaces the previous list, and it gets the MVP
        // delegate for its own children.
        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter = QuestionsListAdapter(this, getMvpDelegate(), questions)
    }
}

/*
 * Shows a paged, pull-to-refresh list of recipes with a search box and an add button, and leaves
 * loading and navigation choices to RecipesFragmentPresenter. The fragment owns the recipes list
 * and hands the same instance to both the adapter and the presenter, so the presenter fills it in
 * place and the fragment only redraws when updateList is called. Scrolling reaches loadMore
 * through PageScrollListener, refresh and initViews reset the pager and reload page 0, and onRetry
 * reloads the pager's current page. pager and adapter are lateinit and set in onViewCreated, so
 * the callbacks that use them depend on it having run.
 */
package com.solvito.eliquidrecipes.ui.recipe.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.BaseFragment
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragmentPresenter.Companion.DEFAULT_PAGE_SIZE
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.RecipesListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import kotlinx.android.synthetic.main.fragment_recipes_list.*

class RecipesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, RecipesFragmentView {

    // Assigned by PresenterBinding.bind in RecipesFragment$$PresentersBinder; reading it before
    // that throws UninitializedPropertyAccessException.
    lateinit var presenter: RecipesFragmentPresenter

    private lateinit var pager: PageScrollListener

    private lateinit var adapter: RecipesListAdapter

    // Shared backing list: the adapter reads it while the presenter clears and appends to it, so
    // its contents change without this class touching it.
    private val recipes = mutableListOf<Recipe>()

    // Called by the pager with the page number to fetch; with 12 items shown, 12 < 30, so nothing
    // is requested.
    private fun loadMore(page: Int) {
        // Further pages are only requested once at least one full page is shown
        if (adapter.itemCount >= DEFAULT_PAGE_SIZE) {
            presenter.loadRecipes(page)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentView = inflater.inflate(R.layout.fragment_recipes_list, null)
        // Wires the @OnClick and @OnEditorAction handlers below to views inside fragmentView.
        ButterKnife.bind(this, fragmentView)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshLayout.setOnRefreshListener(this)

        list.addItemDecoration(DividerItemDecoration(activity!!, R.drawable.divider))
        val llm = ExtendedLinearLayoutManager(activity!!)
        list.setEmptyView(emptyView)
        list.layoutManager = llm

        // The pager gets the same layout manager as the list so it can follow the scroll position,
        // and passes its page number to loadMore.
        pager = PageScrollListener(list, llm, { loadMore(it) })
        list.addOnScrollListener(pager)

        adapter = RecipesListAdapter(activity as FragmentActivity, mvpDelegate, recipes)
        list.adapter = adapter

        // Runs after the adapter is set because attachRecipes starts loading page 0 at once, and
        // its result ends in updateList, which notifies this adapter.
        presenter.attachRecipes(recipes)
    }

    @OnClick(R.id.button_add_recipe)
    internal fun onFabClick() {
        presenter.onAddRecipeClick()
        // Logged after the presenter call, whichever screen it opens.
        ELPApp.analytics.logEvent("add_recipe", Bundle())
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every return to the screen, so changes to recipes made while the fragment was
        // paused become visible.
        adapter.notifyDataSetChanged()
    }

    @OnEditorAction(R.id.search_view_recipes)
    internal fun onActionSearch(view: TextView, actionId: Int): Boolean {
        var handled = false
        // Only the IME search action with non-blank text is handled; "   " trims to empty, so
        // false is returned and the editor keeps its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                && view.text.toString().trim().isNotEmpty()) {
            Navigator.hideKeyboard(activity!!)
            // The untrimmed text is passed on, then the box is cleared.
            Navigator.openSearchResults(activity!!, view.text.toString())
            view.text = ""

            handled = true

            ELPApp.analytics.logEvent("search_recipe", Bundle())
        }
        return handled
    }

    override fun updateList() {
        // Clearing the recycled pool first keeps cached row views from being reused when the whole
        // list is rebound.
        list.recycledViewPool.clear()
        adapter.notifyDataSetChanged()
    }

    override fun showProgressBar(show: Boolean) {
        if (refreshLayout != null) {
            // post defers the change to the view's message queue; by the time it runs the view may
            // be gone, hence the null-safe access inside.
            refreshLayout.post {
                refreshLayout?.isRefreshing = show
            }
        }
    }

    override fun openAddRecipeScreen() {
        Navigator.openAddRecipe(activity!!, 0, 2)
    }

    override fun openLoginScreen() {
        Navigator.openSignIn(activity!!)
    }

    override fun onRefresh() {
        // Page counting restarts before page 0 is reloaded, and page 0 replaces the list in the
        // presenter.
        pager.reset()
        presenter.loadRecipes(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRetry() {
        // Reloads the pager's current page rather than 0, so rows from earlier pages stay unless
        // that page is 0, which clears the list.
        presenter.loadRecipes(pager.currentPage)
    }

    // Same reload as onRefresh, followed by an apply_filter analytics event.
    override fun initViews() {
        pager.reset()
        presenter.loadRecipes(0)
        ELPApp.analytics.logEvent("apply_filter", Bundle())
    }
}

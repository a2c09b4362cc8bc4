/*
 * Shows the user's favorite recipes in a paged list with swipe-to-refresh, driven by
 * UserFavoritesFragmentPresenter. One mutable recipes list is shared by the adapter and, through
 * attachRecipes, by the presenter. Changes to that list appear once updateList runs. Scrolling
 * asks for further pages, while refresh and filter changes reset paging and hand the list over
 * again. onViewCreated must run first, since pager and adapter are lateinit.
 */
package com.solvito.eliquidrecipes.ui.user.favorite

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.FilterableFragment
import com.solvito.eliquidrecipes.view.show
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.ui.recipe.list.RecipesFragmentView
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.RecipesListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_recipes_list.*

/**
 * @see UserFavoritesFragmentPresenter
 */
class UserFavoritesFragment : FilterableFragment(), SwipeRefreshLayout.OnRefreshListener, RecipesFragmentView {
    lateinit var presenter: UserFavoritesFragmentPresenter

    private lateinit var pager: PageScrollListener
    private lateinit var adapter: RecipesListAdapter
    // Changes must be made to this list object in place, because the adapter and the presenter
    // hold the same reference.
    private var recipes = mutableListOf<Recipe>()

    // ButterKnife binds annotated views in this fragment to the inflated layout.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_recipes_list, null).apply { ButterKnife.bind(this@UserFavoritesFragment, this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        search.show()

        refreshLayout.setOnRefreshListener(this)
        (refreshLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
        // This asks for a new layout so the cleared CoordinatorLayout behavior takes effect. The
        // cast above throws if the parent is not a CoordinatorLayout.
        refreshLayout.requestLayout()

        list.setEmptyView(emptyView)

        val layoutManager = ExtendedLinearLayoutManager(context!!)

        list.addItemDecoration(DividerItemDecoration(activity!!, R.drawable.divider))
        list.layoutManager = layoutManager
        fab.show()
        // The listener reports page numbers as the user scrolls, and requestPage decides whether
        // to load them.
        pager = PageScrollListener(list, layoutManager) { page -> requestPage(page) }
        list.addOnScrollListener(pager)

        adapter = RecipesListAdapter(activity as FragmentActivity, mvpDelegate, recipes)
        list.adapter = adapter

        presenter.attachRecipes(recipes)
    }

    private fun requestPage(page: Int) {
        // Further pages load only once the adapter holds at least 30 items. With 29 items nothing
        // is requested, and with 30 presenter.loadRecipes(page) runs.
        if (adapter.itemCount >= 30) presenter.loadRecipes(page)
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows on return so changes made while the fragment was paused are shown.
        adapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Resetting the pager first makes paging start over for the newly attached list.
        pager.reset()
        presenter.attachRecipes(recipes)
    }

    override fun showProgressBar(refreshing: Boolean) {
        // Posting defers the change to the view's message queue instead of applying it straight
        // away.
        refreshLayout.post { refreshLayout.isRefreshing = refreshing }
    }

    override fun openAddRecipeScreen() {
        Navigator.openAddRecipe(activity!!, 0L, 2)
    }

    override fun openLoginScreen() {
        Navigator.openMain(activity!!)
    }

    override fun onRetry() {
        // Retries the page the pager last reached.
        presenter.loadRecipes(pager.currentPage)
    }

    override fun updateList() {
        // Clearing the pool makes every row get rebuilt from the adapter instead of reusing cached
        // views.
        list.recycledViewPool.clear()
        adapter.notifyDataSetChanged()
    }

    override fun applyFilter() {
        // A filter change is handled like a refresh: paging restarts and the list is attached
        // again.
        pager.reset()
        presenter.attachRecipes(recipes)
    }
}

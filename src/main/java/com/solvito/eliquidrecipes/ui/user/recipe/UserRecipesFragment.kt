/*
 * Shows the user's recipes and catalogs in a paged list with swipe-to-refresh, item selection with
 * a contextual action mode for moving recipes into another catalog, and buttons to go up a level
 * or add a catalog. The fragment forwards user actions to the bound presenter. The presenter calls
 * back through the view interface methods to set the path, catalog name, back button, progress and
 * loading state, and to redraw the list. The same items list object is passed to both the adapter
 * and presenter.loadRecipes. For that reason onViewCreated builds the adapter and attaches it
 * before it asks the presenter to load. The pager is reset before every reload so that page
 * counting starts again.
 */
package com.solvito.eliquidrecipes.ui.user.recipe

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.text.SpannableStringBuilder
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.android.billingclient.api.SkuDetails
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.FilterableFragment
import com.solvito.eliquidrecipes.view.showOrHide
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.keyboard.DialogHelper
import com.solvito.eliquidrecipes.model.entity.Organizable
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.OrganizableAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import kotlinx.android.synthetic.main.fragment_my_recipes_tabs.*

/**
 * Экран, отображающий пользовательские рецепты
 */
class UserRecipesFragment : FilterableFragment(), SwipeRefreshLayout.OnRefreshListener, UserRecipesFragmentView {

    // Assigned by the presenter binder, which is the first place it may be read.
    lateinit var presenter: UserRecipesFragmentPresenter
    lateinit private var pager: PageScrollListener
    lateinit private var adapter: OrganizableAdapter
    // Non-null only between onCreateActionMode and onDestroyActionMode, and serves as the "action
    // mode already running" check.
    private var actionMode: ActionMode? = null

    private var items: MutableList<Organizable> = mutableListOf()
    // Mirrors the last value passed to setLoading. When it is false, switchActionMode returns at
    // once and ignores selection changes.
    private var interactive = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_recipes_tabs, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fab_common.setOnClickListener {
            startNewRecipeActivity()
        }

        back.setOnClickListener { presenter.refreshCatalogState() }

        setupRefreshLayout()

        // Init recycler
        list.setEmptyView(emptyView)

        val context = activity!!
        list.addItemDecoration(
            DividerItemDecoration(
                context,
                R.drawable.divider,
                R.drawable.divider_simple
            )
        )
        val layoutManager = ExtendedLinearLayoutManager(context)

        list.layoutManager = layoutManager
        // The listener reports a page number, which loadMoreRecipes passes on to the presenter.
        pager = PageScrollListener(list, layoutManager) { loadMoreRecipes(it) }

        list.addOnScrollListener(pager)
        adapter = OrganizableAdapter(activity as FragmentActivity, mvpDelegate, items)
        // The adapter reports the current selection count. For example, 3 keeps or starts the
        // action mode titled with 3, and 0 ends it.
        adapter.selected = { selected -> switchActionMode(selected > 0, selected) }
        list.adapter = adapter

        addCatalog.setOnClickListener {
            presenter.onAddCatalogClicked()
        }

        // Called last so that the adapter already wraps items when the presenter starts filling
        // it.
        presenter.loadRecipes(items)
    }

    /**
     * Переключить экран в режим редактирования
     */
    override fun switchActionMode(selected: Boolean, count : Int) {
        if (!interactive) return
        adapter.setSelectionMode(selected)

        // Updates the title of a running mode before deciding whether to finish it, so the count
        // is current even when the mode stays open.
        if (actionMode != null) actionMode!!.title = getString(R.string.selected, count)
        if (!selected) {
            if (actionMode != null) {
                actionMode!!.finish()
            }

            return
        }

        if (actionMode != null) {
            // editing mode is already started
            return
        }

        val context = activity!!
        (context.findViewById<Toolbar>(R.id.toolbar)!!).startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                if (mode != null) mode.title = getString(R.string.selected, count)
                actionMode = mode
                mode?.menuInflater?.inflate(R.menu.catalogs, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                if (mode != null) mode.title = getString(R.string.selected, count)
                return true
            }

            // Covers dismissal by the user as well as finish() from switchActionMode, so selection
            // state is always reset.
            override fun onDestroyActionMode(mode: ActionMode?) {
                adapter.setSelectionMode(false)
                actionMode = null
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                when (item?.itemId) {
                    R.id.item_move -> showCatalogSelector()
                    else -> onEmptyAction()
                }
                return false
            }
        })
    }

    /**
     * Отобразить диалог выбора каталога для переноса в него выбранных рецептов
     */
    private fun showCatalogSelector() {
        val m = activity!!.supportFragmentManager
        // The selected ids are read when a catalog is picked in the dialog, not when the dialog
        // opens.
        DialogHelper.showSelectCatalog(m, null, null) { presenter.moveRecipes(adapter.getSelectedIds(), it) }
    }

    override fun onResume() {
        super.onResume()
        // Redraws all rows on return, since shown data may have changed while the fragment was
        // paused.
        adapter.notifyDataSetChanged()
    }

    /**
     * Инициализация компонента для обновления данных
     */
    private fun setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(this)

        val params = refreshLayout.layoutParams as CoordinatorLayout.LayoutParams
        // Clears the CoordinatorLayout behavior on the refresh layout, so the coordinator no
        // longer applies one to it. requestLayout then re-measures with the new parameters.
        params.behavior = null
        refreshLayout.requestLayout()
    }

    /**
     * Загрузить следующую страницу рецептов
     */
    private fun loadMoreRecipes(page: Int) {
        // Further pages load only once at least 30 items are present. With 12 items, reaching the
        // end of the list loads nothing.
        if (adapter.itemCount >= 30) presenter.loadPage(page)
    }

    // Other action items are not handled
    private fun onEmptyAction() {
    }

    /**
     * Инициировать обновление данных
     */
    override fun onRefresh() {
        // Restarts page counting so that later scrolling asks for pages from the start of the
        // reloaded data.
        pager.reset()
        presenter.reloadCatalogs()
    }

    /**
     * Отобразить диалог обновления данных
     */
    override fun showProgressBar(refreshing: Boolean) {
        if (refreshLayout != null) {
            // Posting defers the change to the view's message queue. The view is checked again
            // inside the block because it may be gone by the time the block runs.
            refreshLayout.post {
                if (refreshLayout != null) {
                    refreshLayout.isRefreshing = refreshing
                }
            }
        }
    }

    /**
     * Показать Activity для создания нового пользовательского рецепта
     */
    private fun startNewRecipeActivity() {
        Navigator.openAddRecipe(activity!!, 0L, 2)
    }

    /**
     * Перезагрузить список рецептов
     */
    override fun onRetry() {
        presenter.reloadCatalogs()
    }

    /**
     * Очитить список
     */
    override fun updateList() {
        // Dropping pooled views keeps old row views from being reused after the data set is
        // replaced.
        list.recycledViewPool.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Отобразить список рецептов
     */
    fun refreshRecipes() {
        pager.reset()
        presenter.reloadCatalogs()
    }

    // A filter change goes through the same pager reset and catalog reload as a manual refresh.
    override fun applyFilter() = refreshRecipes()

    /**
     * Отобразить название каталога
     */
    override fun setCurrentCatalog(name: String) {
        catalogName.text = name
    }

    /**
     * Переместиться на уровень вверх, в родительский каталог
     */
    fun goBack() {
        presenter.refreshCatalogState()
    }

    /**
     * Включить или выключить возможность возврата назад
     */
    override fun showBackButton(enabled: Boolean) {
        back.isEnabled = enabled
        // A disabled back button stays visible but dimmed to 20% opacity.
        back.alpha = if (enabled) 1.0f else 0.2f
    }

    /**
     * Отобразить диалог каталогов
     */
    override fun showAddCatalogDialog() {
        DialogHelper.showAddCatalog(fragmentManager!!)
    }

    /**
     * Отобразить иерархию каталогов в заголовке фрагмента
     *
     * @param path иерархия каталогов, каждый уровень иерархии выделен курсивом
     */
    override fun setPath(path: SpannableStringBuilder) {
        catalogPath.text = path
    }

    /**
     * Отобразить сообщение об ошибке перемещения рецептов в каталог
     */
    override fun showErrorPlaceRecipes() {
        Toast.makeText(context, R.string.error_place_recipes, Toast.LENGTH_LONG).show()
    }

    /**
     * Открыть диалог покупки приобретения менеджра каталогов
     */
    override fun showPaymentRequiredDialog(priceFactor: Int, skuDetails: MutableList<SkuDetails>) {
        val fm = (activity as AppCompatActivity).supportFragmentManager
        DialogHelper.showFeaturePayment(fm, R.layout.dialog_feature_catalogs, R.string.feature_catalog_manager, priceFactor, skuDetails)
    }

    override fun setLoading(loading: Boolean) {
        super.setLoading(loading)
        // Each of the toggles below follows the same loading argument: selection, both buttons and
        // swipe-to-refresh.
        interactive = loading

        // Block selecting items
        adapter.enabled = loading
        adapter.notifyDataSetChanged()

        // Show or hide fabs
        fab_common.showOrHide(loading)
        // The add-catalog button is passed an extra false, unlike fab_common.
        addCatalog.showOrHide(loading, false)

        // Disable refresh layout
        refreshLayout.isEnabled = loading
    }

}

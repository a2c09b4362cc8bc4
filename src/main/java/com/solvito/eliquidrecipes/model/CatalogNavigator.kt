/*
 * Tracks a walk through a tree of locally stored catalogs, using a stack that doubles as the
 * breadcrumb trail. Moves go through pushCatalog, which sets currentCatalog, pushes it, rebuilds
 * breadcrumbText and calls the catalog listener. selectItem and refresh instead reload the current
 * catalog's children and call the refresh listener.
 */
package com.solvito.eliquidrecipes.model

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Catalog_Table
import java.util.Stack

class CatalogNavigator {

    companion object

    private val breadcrumbs = Stack<Catalog>()

    var breadcrumbText = SpannableStringBuilder(); private set
    var currentCatalog = Catalog(parentId = -1); private set

    private var catalogListener: ((Catalog, SpannableStringBuilder) -> Unit)? = null
    private var itemListener: ((Catalog, Int, String?) -> Unit)? = null
    private var refreshListener: (() -> Unit)? = null

    private fun pushCatalog(catalog: Catalog) {
        // The comparison uses !=, so Catalog's equals decides; a catalog equal to the current one
        // is neither pushed nor announced.
        if (catalog != currentCatalog) {
            currentCatalog = catalog
            breadcrumbs.push(catalog)
            updateBreadcrumbs(breadcrumbs)
            catalogListener?.invoke(catalog, breadcrumbText)
        }
    }

    fun setListeners(
            catalogListener: ((Catalog, SpannableStringBuilder) -> Unit)? = null,
            itemListener: ((Catalog, Int, String?) -> Unit)? = null,
            refreshListener: (() -> Unit)? = null
    ) {
        this.catalogListener = catalogListener
        this.itemListener = itemListener
        this.refreshListener = refreshListener
        // currentCatalog is kept, so navigating next to a catalog equal to it pushes nothing.
        breadcrumbs.clear()
    }

    fun reset() {
        breadcrumbs.clear()

        this.catalogListener = null
        this.itemListener = null
        this.refreshListener = null

        pushCatalog(Catalog(parentId = -1))
    }

    fun goBack() {
        if (currentCatalog.id != 0L && !breadcrumbs.isEmpty()) {
            // Drops the current entry, then pops its predecessor so pushCatalog can re-push it,
            // rebuild the trail and notify: [root, A, B] becomes [root, A]. With a single entry
            // the stack ends empty and currentCatalog stays as it was.
            breadcrumbs.pop()
            if(!breadcrumbs.isEmpty()){
                val catalog = breadcrumbs.pop()
                pushCatalog(catalog)
            }
        }
    }

    fun navigateTo(catalog: Catalog) {
        pushCatalog(catalog)
    }

    fun navigateToRoot() {
        navigateTo(Catalog())
    }

    fun selectItem(catalog: Catalog, index: Int, name: String? = null) {
        // notifyRefresh reloads the children too, and the refresh listener runs before
        // itemListener sees the selection.
        loadChildCatalogs()
        notifyRefresh()
        itemListener?.invoke(catalog, index, name)
    }

    fun refresh() {
        notifyRefresh()
    }

    fun isAtRoot(): Boolean {
        return breadcrumbs.isEmpty() ||
                breadcrumbs.peek().id == 0L
    }

    private fun notifyRefresh() {
        loadChildCatalogs()
        refreshListener?.invoke()
    }

    private fun loadChildCatalogs() {
        // Replaces the children with every Catalog row whose parentId is the current id, sorted by
        // name.
        currentCatalog.catalogs = SQLite.select()
                .from(Catalog::class)
                .where(Catalog_Table.parentId.eq(currentCatalog.id))
                .queryList()
                .sortedBy { it.name }
                .toMutableList()
    }

    private fun updateBreadcrumbs(stack: Stack<Catalog>) {
        // Each entry adds "▸ name ", so for [Root, Mix] the text is 13 characters and the tint
        // runs from 9 (the M) to 13, covering the last name and its space. lastElement needs a
        // non-empty stack, which pushCatalog ensures by pushing first.
        val sb = SpannableStringBuilder()
        for (catalog in stack) {
            sb.append("▸ ").append(catalog.name).append(" ")
        }

        // Highlight the last breadcrumb entry
        val start = sb.length - 1 - stack.lastElement().name.length
        val end = sb.length

        sb.setSpan(
            ForegroundColorSpan(Color.parseColor("#cccccc")),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        breadcrumbText = sb
    }

}

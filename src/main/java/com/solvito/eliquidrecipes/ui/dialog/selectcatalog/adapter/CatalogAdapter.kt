/*
 * Feeds a fixed list of catalogs into a RecyclerView, inflating one item_catalog row per holder.
 * Each holder gets the shared navigator and the parent MVP delegate, so its row presenter is keyed
 * under the screen's delegate. Binding is positional: position n shows itemList[n].
 */
package com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.CatalogNavigator
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.ui.dialog.selectcatalog.adapter.holder.catalog.CatalogViewHolder

class CatalogAdapter(private val context: Activity,
                     private val parentMvpDelegate: MvpDelegate<*>, private val itemList: List<Catalog>,
                     private val catalogManager: CatalogNavigator) : RecyclerView.Adapter<CatalogViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView adds the row itself.
        val layoutView = LayoutInflater.from(context).inflate(R.layout.item_catalog, parent, false)
        return CatalogViewHolder(catalogManager, layoutView, parentMvpDelegate)
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        val item: Catalog = itemList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}

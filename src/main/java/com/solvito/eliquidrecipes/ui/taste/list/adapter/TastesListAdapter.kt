/*
 * Shows a list of tastes in a RecyclerView and lets it be filtered. Each row inflates item_taste
 * and gets a holder tied to the parent MVP delegate. Binding reads filteredItemList by position,
 * and the item count follows its size. allItems is a copy of the starting list, passed together
 * with the displayed list to a filter that is built on first use.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.Taste
import com.solvito.eliquidrecipes.ui.taste.list.adapter.filter.TastesListFilter
import com.solvito.eliquidrecipes.ui.taste.list.adapter.holder.TastesListAdapterViewHolder

class TastesListAdapter(
        private val context: Activity,
        private val parentMvpDelegate: MvpDelegate<*>,
        private val filteredItemList: List<Taste>) :
        RecyclerView.Adapter<TastesListAdapterViewHolder>(),
        Filterable {

    /**
     * toMutableList makes a separate copy at construction, so the full set stays intact when the
     * displayed list is narrowed.
     */
    private val allItems: MutableList<Taste> = filteredItemList.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TastesListAdapterViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_taste, parent, false)
        return TastesListAdapterViewHolder(view, parentMvpDelegate)
    }

    override fun onBindViewHolder(holder: TastesListAdapterViewHolder, position: Int) = holder.bindTaste(filteredItemList[position])

    override fun getItemCount(): Int = filteredItemList.size

    private val tastesListFilter: Filter by lazy { TastesListFilter(this, allItems, filteredItemList) }

    /**
     * One filter is built once and reused on every call, sharing allItems and the displayed list
     * with this adapter.
     */
    override fun getFilter(): Filter = tastesListFilter
}

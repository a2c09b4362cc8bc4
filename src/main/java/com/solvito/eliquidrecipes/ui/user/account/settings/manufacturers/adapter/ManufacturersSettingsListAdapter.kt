/*
 * Shows a list of manufacturers as checkable rows and keeps a list of selected manufacturer ids in
 * step with the checkboxes. Each row holder gets its manufacturer, the selected ids and a shared
 * toggle callback. The holder reports checkbox changes back through that callback, which edits
 * selectedIds.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.Manufacturer
import com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder.ManufacturersSettingsListAdapterHolder

class ManufacturersSettingsListAdapter(private val context: Activity,
                                       private val parentMvpDelegate: MvpDelegate<*>,
                                       itemList: List<Manufacturer>,
                                       selected: MutableList<Long>) : RecyclerView.Adapter<ManufacturersSettingsListAdapterHolder>() {

    /**
     * This is the caller's list itself, not a copy, so selections made here are seen by whoever
     * passed it in.
     */
    val selectedIds: MutableList<Long> = selected
    private val items: MutableList<Manufacturer> = ArrayList(itemList)
    /**
     * The id is removed before it is re-added, so repeated checks of the same id do not add it
     * twice. Checking 7 twice leaves one 7, and unchecking then removes it.
     */
    private val onCheckedListener: (Long, Boolean) -> Unit = { id, checked ->
        if (selectedIds.contains(id)) selectedIds.remove(id)
        if (checked) selectedIds.add(id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ManufacturersSettingsListAdapterHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_manufacturer_settings, parent, false)
        return ManufacturersSettingsListAdapterHolder(view, parentMvpDelegate)
    }

    override fun onBindViewHolder(holder: ManufacturersSettingsListAdapterHolder, i: Int) = holder.bind(items[i], selectedIds, onCheckedListener)

    override fun getItemCount() = items.size
}

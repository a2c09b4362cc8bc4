/*
 * Supplies a RecyclerView with one row per preset in itemList. Each row is backed by a
 * PresetsListAdapterHolder that gets its own child presenter through parentMvpDelegate. Rows are
 * inflated from a single layout, and binding hands the preset and the selection callback to the
 * holder, which reports taps through onPresetSelected.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.PresetBase
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.adapter.holder.PresetsListAdapterHolder

class PresetsListAdapter(private val context: Activity,
                         private val parentMvpDelegate: MvpDelegate<*>,
                         private val itemList: List<PresetBase>,
                         private val onPresetSelected: (PresetBase) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because createHolder is the only source of holders here, and the
        // view type is ignored.
        return bindHolder(holder as PresetsListAdapterHolder, position)
    }

    fun createHolder(parent: ViewGroup, viewType: Int): PresetsListAdapterHolder {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_preset, parent, false)
        return PresetsListAdapterHolder(view, parentMvpDelegate)
    }

    fun bindHolder(holder: PresetsListAdapterHolder, position: Int) =
            holder.bind(itemList[position], onPresetSelected)

    override fun getItemCount(): Int = itemList.size
}

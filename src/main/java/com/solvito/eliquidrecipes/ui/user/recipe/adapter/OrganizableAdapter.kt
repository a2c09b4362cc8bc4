/*
 * Feeds a mixed list of catalogs and recipes into a RecyclerView. It picks a selectable-recipe row
 * or a catalog row for each item and inflates a matching holder. Each bind gives the holder its
 * item, the adapter's shared selection mode, a selected flag and an enabled flag. It also passes a
 * toggle callback that edits the selected id list and reports the new count through selected.
 * Turning selection mode off empties that list and rebinds every row.
 */
package com.solvito.eliquidrecipes.ui.user.recipe.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Organizable
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.catalog.CatalogListAdapterHolder
import com.solvito.eliquidrecipes.ui.user.recipe.adapter.holder.recipe.RecipeViewHolder

class OrganizableAdapter(private val context: Activity,
                         private val parentMvpDelegate: MvpDelegate<*>,
                         private val itemList: List<Organizable>): RecyclerView.Adapter<OrganizableAdapter.OrganizableHolder>() {

    private var selectionMode = false
    private val selectedIds = ArrayList<Long>()
    /**
     * Must be assigned before any row's toggle fires, or reading this lateinit property throws.
     */
    lateinit var selected: (Int) -> Unit
    var enabled = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizableHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(getLayoutResource(viewType), parent, false)
        return newHolder(view, parentMvpDelegate, viewType)
    }

    override fun onBindViewHolder(holder: OrganizableHolder, position: Int) {
        val organizable = itemList[position]
        // Ids are matched by value, so items that are neither a Catalog nor a Recipe all share the
        // id 0.
        val id = when(organizable) {
            is Catalog -> organizable.id
            is Recipe -> organizable.id
            else -> 0L
        }
        holder.bind(organizable, selectionMode, selectedIds.contains(id), enabled) {
            // The id is toggled before the count is reported: with [5] selected, toggling 5 gives
            // [] and selected(0), and toggling 7 then gives [7] and selected(1).
            if (selectedIds.contains(it)) {
                selectedIds.remove(it)
            } else {
                selectedIds.add(it)
            }
            selected(selectedCount())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // These codes must match getLayoutResource and newHolder: 1 is a recipe row and 0 is every
        // other item.
        return when (itemList[position]) {
            is Recipe -> 1
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
        if (!selectionMode) {
            selectedIds.clear()
        }
        // Rebinds all rows so each holder redraws with the new mode and the cleared selection.
        notifyDataSetChanged()
    }

    fun getSelectedIds(): List<Long> {
        // Returns the live list, so later toggles show up in the list the caller holds.
        return selectedIds
    }

    private fun selectedCount(): Int {
        return selectedIds.size
    }

    private fun getLayoutResource(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_recipe_selectable
            else -> R.layout.item_catalog
        }
    }

    private fun newHolder(view: View, parentMvpDelegate: MvpDelegate<*>, viewType: Int): OrganizableHolder {
        return when (viewType) {
            1 -> RecipeViewHolder(view, parentMvpDelegate)
            else -> CatalogListAdapterHolder(view, parentMvpDelegate)
        }
    }

    abstract class OrganizableHolder(itemView: View, parentMvpDelegate: MvpDelegate<*>): MvpViewHolder(itemView, parentMvpDelegate) {

        abstract fun bind(organizable: Organizable,
                          selectionMode: Boolean,
                          selected: Boolean,
                          enabled: Boolean,
                          onSelected: (Long) -> Unit)

    }
}

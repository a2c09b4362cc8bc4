/*
 * Feeds a RecyclerView with view-mode flavor rows from a fixed list. The adapter keeps a selected
 * position and a selected flag and passes both to every holder on bind, together with whether the
 * row is the last one.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view.ViewFlavorHolder

class FlavorAdapter(
        private val context: Activity,
        private val parentMvpDelegate: MvpDelegate<*>,
        private var selectedPosition: Int,
        private val itemList: List<Flavor>,
        private val listener: AddRecipeActivity.FlavorSelectListener
) : RecyclerView.Adapter<ViewFlavorHolder>() {
    private var selected: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewFlavorHolder {
        return ViewFlavorHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_recipe_flavor, parent, false),
                parentMvpDelegate)
    }

    override fun onBindViewHolder(holder: ViewFlavorHolder, position: Int) {
        // The last-row flag is true only at position itemList.size-1, for example position 2 in a
        // three-item list.
        holder.bind(selectedPosition, itemList[position], selected, position == itemList.size-1, listener)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * This only stores the value, so rows already on screen get the new position only when they
     * are bound again.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setSelected(value: Boolean) {
        selected = value
    }
}

/*
 * Shows a fixed list of FlavorAmount rows. Each row inflates item_recipe_flavor, and on bind every
 * FlavorHolder receives the parent MVP delegate and the current editable flag.
 */
package com.solvito.eliquidrecipes.ui.recipe.details.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.ui.recipe.details.adapter.holder.FlavorHolder

class FlavorAdapter(
        private val activity: Activity, private val parentMvpDelegate: MvpDelegate<*>,
        private val items: List<FlavorAmount>
) : RecyclerView.Adapter<FlavorHolder>() {

    /**
     * Read only in onBindViewHolder. setEditable sends no change notice, so rows already on screen
     * keep their old flag until they are rebound.
     */
    private var editable = true

    fun getItems(): List<FlavorAmount> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlavorHolder {
        val v = LayoutInflater.from(activity).inflate(R.layout.item_recipe_flavor, parent, false)
        return FlavorHolder(v, parentMvpDelegate)
    }

    override fun onBindViewHolder(holder: FlavorHolder, position: Int) {
        // The position indexes items directly, and getItemCount keeps it within the list size.
        holder.bind(items[position], editable)
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

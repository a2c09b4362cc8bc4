/*
 * Feeds a RecyclerView with one edit-mode flavor row per Flavor in a fixed list. It inflates the
 * row layout and hands each holder the parent MVP delegate so the holder can get its own
 * presenter.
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
import com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit.EditFlavorHolder

class EditFlavorAdapter(
    private val context: Activity,
    private val parentMvpDelegate: MvpDelegate<*>,
        private val itemList: List<Flavor>,
        private val listener: AddRecipeActivity.FlavorSelectListener
) : RecyclerView.Adapter<EditFlavorHolder>() {

    /**
     * Every holder gets the same parent delegate, and the holder derives its own child key from it
     * on first bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditFlavorHolder =
            EditFlavorHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_edit_recipe_edit_flavor, parent, false),
                    parentMvpDelegate
            )

    override fun onBindViewHolder(holder: EditFlavorHolder, position: Int) {
        // The shared listener is passed on each bind, so a tap on any row reports that row's
        // flavor.
        holder.bind(itemList[position], listener)
    }

    override fun getItemCount(): Int = itemList.size
}

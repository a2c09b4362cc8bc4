/*
 * Feeds a list of recipes into a RecyclerView. Each row inflates the recipe item layout into a
 * holder that shares the parent MVP delegate, and binding passes the recipe at that position to
 * the holder. Size and binding read itemList on every call, so after its contents change,
 * refresh() redraws every row.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe.RecipesListAdapterHolder

class RecipesListAdapter(private val context: Activity,
                         private val parentMvpDelegate: MvpDelegate<*>,
                         private val itemList: List<Recipe>) : RecyclerView.Adapter<RecipesListAdapterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipesListAdapterHolder {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.item_recipe, parent, false)
        return RecipesListAdapterHolder(layoutView, parentMvpDelegate)
    }

    override fun onBindViewHolder(holder: RecipesListAdapterHolder, position: Int) {
        holder.bindRecipe(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    fun refresh() = notifyDataSetChanged()
}

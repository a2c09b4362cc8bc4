/*
 * Turns a tap on a row into a selection event by passing the flavor captured at construction to
 * the listener; the clicked view is ignored.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.edit

import android.view.View
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity

internal class FlavorClickListener(private val listener: AddRecipeActivity.FlavorSelectListener,
                                   private val flavor: Flavor
) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.onFlavorSelected(flavor)
    }
}

/*
 * Commands RecipesFragmentPresenter sends to the recipes screen, plus the network callbacks of
 * NetworkListener.
 */
package com.solvito.eliquidrecipes.ui.recipe.list

import com.solvito.eliquidrecipes.base.NetworkListener

interface RecipesFragmentView : NetworkListener {

    fun updateList()

    fun showProgressBar(show: Boolean)

    fun openAddRecipeScreen()

    fun openLoginScreen()

}

/*
 * Declares the calls made on the search-result screen: results, progress, sort and filter
 * settings, and the category and steeping dialogs. It also inherits network callbacks from
 * NetworkListener.
 */
package com.solvito.eliquidrecipes.ui.recipe.search

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Recipe

interface SearchResultActivityView : NetworkListener {

    fun setRecipes(recipes: List<Recipe>)
    fun showProgressBar(show: Boolean)
    fun setSortType(sortType: String)
    fun setShowForks(showForks: Boolean)
    fun setShowSingle(showSingle: Boolean)
    fun apply(showApply: Boolean)
    fun setAsc(asc: Boolean)
    fun openCategoriesDialog(categories: Array<String>)
    fun setCategories(categories: Array<String>)
    /**
     * steeping is a count of months, as the state class's setSteeping(months) passes it.
     */
    fun setSteeping(steeping: Int)
    fun showSteepingDialog(steeping: Int)
    fun setIsFiltered(isFiltered: Boolean)

}

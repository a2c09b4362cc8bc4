/*
 * Declares the calls a recipe row's presenter makes on its view. The view state replays these
 * calls; addFlavor comes once per flavor in sorted order, followed by setWidthFlavorsContainer
 * with the summed percentages.
 */
package com.solvito.eliquidrecipes.ui.recipe.list.adapter.holder.recipe

import com.arellomobile.mvp.MvpView

interface RecipesListAdapterHolderView : MvpView {
    fun setRecipeName(recipeName: String)
    fun setUserName(userName: String)
    fun setScore(score: Double, users: Int)
    fun setComments(commentsCount: Int)
    fun setUserAvatar(url: String?)
    fun addFlavor(isFirst: Boolean, isLast: Boolean, color: Int, amount: Double, tasteUrl: String)
    fun setWidthFlavorsContainer(width: Double)
    fun setDate(date: String)
    fun setFavorites(favoritesCount: Int, isFavorite: Boolean)
    fun setIsPrivate(isPrivate: Boolean)
    fun setCategories(categories: Array<String>)
}

/*
 * Declares the calls a recipe feed item's presenter can make on its view: text fields, score with
 * votes, favorites, comments, avatar, one flavor per addFlavor call, and flavor container width.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe

import com.arellomobile.mvp.MvpView

interface FeedRecipeAdapterHolderView : MvpView {
    fun setRecipeName(recipeName: String)
    fun setUserName(userName: String)
    fun setDate(date: String)
    fun setScore(score: Double, votes: Int)
    fun addFlavor(isMain: Boolean, isAdditive: Boolean, count: Int, percent: Double, flavorName: String)
    fun setWidthFlavorsContainer(widthFlavorsContainer: Double)
    fun setFavorites(favorites: Int, isFavorite: Boolean)
    fun setComments(comments: Int)
    fun setUserAvatar(userAvatar: String?)
}

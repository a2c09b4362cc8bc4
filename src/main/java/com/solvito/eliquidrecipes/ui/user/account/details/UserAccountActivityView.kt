/*
 * Declares the calls a user account screen receives: name, avatar, the follower, follow, recipe,
 * comment and score counts and lists, the follow and own-account flags, progress, image picking
 * and its errors, and login navigation. Every method returns Unit, so data only flows into the
 * view. NetworkListener adds the network calls.
 */
package com.solvito.eliquidrecipes.ui.user.account.details

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Score

interface UserAccountActivityView : NetworkListener {
    fun onLoggedOut(isLoggedOut: Boolean)

    fun setName(name: String)
    fun setAvatar(avatarUri: String?)

    fun setFollowers(count: Int)
    fun setFollows(count: Int)
    fun setRecipes(count: Int)
    fun setComments(count: Int)
    fun setScores(count: Int)

    fun showProgressBar(isVisible: Boolean)

    fun performSelectImage()
    fun showPermissionDenied()

    fun setRecipesList(recipes: List<Recipe>)
    fun isMyAccount(isMyAccount: Boolean)

    fun setFollowed(isFollowed: Boolean)
    fun openLoginScreen()

    fun setUserId(userId: Long)
    fun setCommentsList(comments: List<Comment>)

    fun setScoresList(scores: List<Score>)
    fun showImagePickerError()
}

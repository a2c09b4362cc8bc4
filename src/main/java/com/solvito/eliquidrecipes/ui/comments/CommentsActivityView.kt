package com.solvito.eliquidrecipes.ui.comments

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Comment

/**
 * Screen contract for the comments list; the network callbacks come from NetworkListener, so the
 * generated state class must forward those too.
 */
interface CommentsActivityView : NetworkListener {

    // show list of comments
    fun setComments(comments: List<Comment>)

    // show access denied page
    fun showAccessDenied()

    // show "not found" error page
    fun showNotFound()

    // show common error page
    fun showError()

    // call this function when comment has been successfully added
    fun onCommentSent()

    // enables/disables sent button in add comment form
    fun setSendButtonEnabled(enabled: Boolean)

    // shows/hides common progress bar
    fun showProgressBar(show: Boolean)

    // show/hides add comment form
    fun showAddCommentForm(show: Boolean)

}

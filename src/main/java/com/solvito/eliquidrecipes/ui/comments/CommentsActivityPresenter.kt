/*
 * Fetches, posts and deletes comments for one entity through ApiService, running each request on
 * the IO scheduler and handling its result on the main thread before pushing it to the Moxy view
 * state. initFromIntent must be called first, because it injects the services, reads the entity id
 * and type from the intent and starts the first load. The mode field remembers which load or post
 * was last started, so that retry can repeat it, and pendingMessage keeps the text of an unsent
 * comment for that purpose. The comments list is a single instance that the view's adapter keeps,
 * and each load refills it in place.
 */
package com.solvito.eliquidrecipes.ui.comments

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject

@InjectViewState
class CommentsActivityPresenter: MvpPresenter<CommentsActivityView>() {
    /**
     * These stay uninitialized until initFromIntent runs the component injection, so methods that
     * use them fail before that.
     */
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var database: DatabaseDefinition
    @Inject lateinit var connectionManager: NetworkMonitor

    /**
     * Handed to the view by reference, so it is cleared and refilled rather than replaced.
     */
    private val comments = ArrayList<Comment>()
    
    /**
     * Read from the intent extra "id", and 0 if that extra is missing.
     */
    private var entityId: Long = 0L
    /**
     * Read from the intent extra "type". Loading and posting assert that it is non-null.
     */
    private var type: String? = null
    // Which request retry() repeats after a connection error
    private var mode: Int = 0
    private var pendingMessage: String? = null

    internal companion object {
        
        /**
         * Values for mode. idle is set after a load succeeds, and retry does nothing for it.
         */
        const val loadFlavorComments = 0
        const val loadRecipeComments = 1
        const val loadPlaceComments = 2
        const val postComment = 3
        const val idle = -1
        
        private object DescendingDateComparator: Comparator<Comment> {
            override fun compare(comment1: Comment, comment2: Comment): Int = comment2.updated.compareTo(comment1.updated)   
        }
        /**
         * Newest first by updated; comments without a date sort after dated ones.
         */
        private object NewestFirstComparator: Comparator<Comment> {
            /**
             * Missing dates become Long.MIN_VALUE so they sort last. For example, times 100, null
             * and 200 are ordered as 200, 100, null.
             */
            override fun compare(comment1: Comment, comment2: Comment): Int {
                val time1 = comment1.updated?.time ?: Long.MIN_VALUE
                val time2 = comment2.updated?.time ?: Long.MIN_VALUE
                return time2.compareTo(time1)
            }
        }
    }

    internal fun initFromIntent(intent: Intent) {
        // Injection has to come first, because the lines below use injected services.
        ELPApp.component.inject(this)
        // Paired with removeListener in onDestroy.
        connectionManager.addListener(viewState)
        entityId = intent.getLongExtra("id", 0L)
        type = intent.getStringExtra("type")
        // The add-comment form is shown only to a logged-in user.
        viewState.showAddCommentForm(userSession.isLoggedIn())
        loadComments()
    }

    fun showComments(comms: List<Comment>?) {
        // A null list is ignored, which leaves the current comments on screen.
        comms?.let {
            Collections.sort(it, NewestFirstComparator)
            comments.clear()
            comments.addAll(comms)
            viewState.setComments(comments)
        }
    }

    /**
     * A null comment does nothing, and this is also what a retry does when no message is pending.
     */
    fun postComment(comment: String?) {
        comment?.let {
            viewState.setSendButtonEnabled(false)
            // Kept until the server answers, so a retry after a connection error can resend the
            // same text.
            pendingMessage = comment
            mode = postComment
            apiService.addComment(entityId, type!!, it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onPostResponse(response!!) },
                    { e: Throwable -> handleConnectionError(e) }
                )
        }
    }

    /**
     * Any server reply counts as delivered, so the pending text is dropped and the button
     * re-enabled. Only code 200 leads to onCommentSent, which makes the activity reload the list
     * and clear the box.
     */
    private fun onPostResponse(response: DefaultResponse) {
        pendingMessage = null
        viewState.setSendButtonEnabled(true)
        when {
            response.code == 200 -> viewState.onCommentSent()
            response.code == 401 -> viewState.showAccessDenied()
            response.code == 404 -> viewState.showNotFound()
            else -> viewState.showError()
        }
    }

    /**
     * Shared failure path for load, post and delete. mode and pendingMessage are left as they are,
     * so retry can repeat a failed load or post.
     */
    private fun handleConnectionError(e: Throwable) {
        viewState.setSendButtonEnabled(true)
        viewState.showProgressBar(false)
        connectionManager.handleError(e)
    }

    fun reload() {
        viewState.showProgressBar(true)
        loadComments()
    }

    private fun loadComments() {
        // Records the load mode before the request so that a failure can be retried.
        resolveMode()
        // On success, mode becomes idle, the list is sorted newest first and shown, and the
        // spinner is hidden.
        apiService.getComments(type!!, entityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> mode = idle; Collections.sort(response, DescendingDateComparator); showComments(response); viewState.showProgressBar(false) },
                { e -> handleConnectionError(e) }
            )
    }

    private fun resolveMode() {
        // An unrecognised type leaves mode unchanged; for example, "place" sets mode 2.
        when(type) {
            "flavor" -> mode = loadFlavorComments
            "recipe" -> mode = loadRecipeComments
            "place" -> mode = loadPlaceComments
        }
    }

    internal fun retry() {
        // Each load mode reruns the same loadComments call, and idle or any other value does
        // nothing.
        when(mode) {
            loadFlavorComments -> loadComments()
            loadRecipeComments -> loadComments()
            loadPlaceComments -> loadComments()
            postComment -> postComment(pendingMessage)
        }
    }

    fun deleteComment(commId: Long) {
        viewState.showProgressBar(true)
        // A successful delete triggers reload, which shows the spinner again and fetches the list
        // anew.
        apiService.deleteComment(commId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { reload() },
                { handleConnectionError(it) }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }
}

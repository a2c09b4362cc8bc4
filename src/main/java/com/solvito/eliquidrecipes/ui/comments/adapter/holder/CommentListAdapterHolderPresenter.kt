/*
 * Decides what one comment row shows and manages its translation. bind resets state and pushes the
 * user, date, message and delete visibility to the view. toggleTranslation switches between the
 * original text and a translation that is fetched once from the translation service and then
 * cached. State from the previous comment is cleared on every bind, because the same presenter
 * serves a reused row.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder

import android.content.Context

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.TranslationService
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Translation
import com.solvito.eliquidrecipes.utils.DateFormatter
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

class CommentListAdapterHolderPresenter : MvpPresenter<CommentListAdapterHolderView>() {

    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var apiTranslationService: TranslationService
    @Inject lateinit var context: Context

    private lateinit var comment: Comment
    private var translation: Translation? = null
    private var showingTranslation: Boolean = false

    fun bind(comment: Comment) {
        this.comment = comment
        showingTranslation = false
        translation = null

        // Injection runs on every bind, before canEditComment below reads the session.
        ELPApp.getComponent().inject(this)

        // When the comment has no user the avatar and name are cleared and delete is disabled, so
        // the row never keeps what the previous bind set.
        if (comment.user != null) {
            viewState.setUserAvatar(ImageUrls.getUserAvatarUrl(comment.user))
            viewState.setUserName(comment.user.name)
        } else {
            viewState.setUserAvatar(null)
            viewState.setUserName("")
        }
        viewState.setDate(DateFormatter.formatRelativeDate(comment.updated))

        if (comment.isBlocked) {
            viewState.blockComment()
        } else {
            viewState.setMessage(comment.comment, false)
        }

        // The null check comes first, so canEditComment, which reads comment.user.id, is reached
        // only when there is a user.
        viewState.setDeleteEnabled(comment.user != null && canEditComment(comment))
    }

    private fun canEditComment(comment: Comment): Boolean {
        // Delete is offered only to a logged-in user who either wrote the comment or has role 0.
        return userSession.isLoggedIn()
                && (comment.user.id == userSession.user.id || userSession.user.role == 0)
    }

    fun toggleTranslation() {
        if (showingTranslation) {
            viewState.setMessage(comment.comment, false)
            showingTranslation = false
        } else {
            // A cached translation is reused without a new request.
            if (translation != null) {
                handleTranslation(translation as Translation)
            } else {
                // The target language is the device's default locale language, for example "de" on
                // a German locale.
                var languageCode = Locale.getDefault().language
                val requested = comment
                // The callbacks read the current comment field. A reply that arrives after the row
                // has been bound to another comment fails the identity check and is dropped.
                apiTranslationService
                        .translate("YOUR_TRANSLATION_API_KEY", languageCode, comment.comment)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ if (comment === requested) handleTranslation(it!!) },
                                { if (comment === requested) showTranslationError() })
            }
        }
    }

    private fun showTranslationError() {
        viewState.showTranslationError()
    }

    private fun handleTranslation(translation: Translation) {
        // Only a response with code 200 is cached. Any other code shows an error, and the next
        // toggle asks the service again.
        if (translation.code == 200) {
            this.translation = translation
            // An empty text list leaves the original message in place and showingTranslation
            // false.
            if (translation.text!!.isNotEmpty()) {
                viewState.setMessage(translation.text[0], true)
                showingTranslation = true
            }
        } else {
            showTranslationError()
        }
    }

}

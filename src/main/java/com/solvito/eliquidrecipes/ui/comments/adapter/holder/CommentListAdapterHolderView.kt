/*
 * Declares the calls a presenter makes to fill one comment row: avatar, name, date, message,
 * delete control, translation failure and blocking.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder

import com.arellomobile.mvp.MvpView

interface CommentListAdapterHolderView : MvpView {

    fun setUserAvatar(avatarUrl: String?)

    fun setUserName(userName: String)

    fun setDate(date: String)

    fun setMessage(message: String, link: Boolean)

    fun setDeleteEnabled(deleteEnabled: Boolean)

    fun showTranslationError()

    fun blockComment()
}

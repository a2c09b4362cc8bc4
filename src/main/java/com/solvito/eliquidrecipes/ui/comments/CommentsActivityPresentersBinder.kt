/*
 * Connects CommentsActivity to its presenter for the Moxy library. getPresenterFields lists one
 * field, which the library uses to create a CommentsActivityPresenter through providePresenter and
 * then assign it through bind. The field is LOCAL with no tag, and bind casts the presenter it
 * receives before storing it on the activity.
 */
package com.solvito.eliquidrecipes.ui.comments

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class CommentsActivityPresentersBinder: PresenterBinder<CommentsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<CommentsActivity>> =
        mutableListOf(PresenterBinding())

    inner class PresenterBinding : PresenterField<CommentsActivity>(
        "presenter",
        PresenterType.LOCAL,
        null,
        CommentsActivityPresenter::class.java
    ) {
        override fun bind(container: CommentsActivity, presenter: MvpPresenter<*>) {
            container.presenter = presenter as CommentsActivityPresenter
        }

        override fun providePresenter(delegated: CommentsActivity): MvpPresenter<*> =
            CommentsActivityPresenter()

    }
}

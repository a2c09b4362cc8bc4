/*
 * Tells the MVP framework how to give CommentListAdapterHolder its presenter. It lists one field,
 * named presenter; for that field a new CommentListAdapterHolderPresenter is created and assigned
 * to the holder's field.
 */
package com.solvito.eliquidrecipes.ui.comments.adapter.holder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `CommentListAdapterHolder$$PresentersBinder` : PresenterBinder<CommentListAdapterHolder>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<CommentListAdapterHolder>>().apply {
        add(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder : PresenterField<CommentListAdapterHolder>(
            "presenter", PresenterType.LOCAL, null, CommentListAdapterHolderPresenter::class.java) {

        override fun providePresenter(holder: CommentListAdapterHolder): MvpPresenter<*> {
            // A new instance is built on each request; none is shared between holders.
            return CommentListAdapterHolderPresenter()
        }

        override fun bind(holder: CommentListAdapterHolder, presenter: MvpPresenter<*>) {
            // The cast matches the type that providePresenter above creates.
            holder.presenter = presenter as CommentListAdapterHolderPresenter
        }

    }

}

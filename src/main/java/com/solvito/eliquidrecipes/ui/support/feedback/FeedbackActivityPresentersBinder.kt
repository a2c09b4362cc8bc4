/*
 * Tells Moxy which field of FeedbackActivity holds its presenter and how to make and assign it.
 * getPresenterFields returns a list with a single PresenterField, whose providePresenter builds
 * the instance and whose bind writes it into the activity.
 */
package com.solvito.eliquidrecipes.ui.support.feedback

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Fills FeedbackActivity.presenter with one local FeedbackActivityPresenter.
 */
class `FeedbackActivity$$PresentersBinder` : PresenterBinder<FeedbackActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<FeedbackActivity>> {
        val presenters = ArrayList<PresenterField<FeedbackActivity>>(1)
        // The null argument gives this presenter no explicit id.
        presenters.add(object : PresenterField<FeedbackActivity>("presenter", PresenterType.LOCAL, null, FeedbackActivityPresenter::class.java) {
            override fun bind(target: FeedbackActivity, presenter: MvpPresenter<*>) {
                // The cast holds because this field's providePresenter creates exactly this type.
                target.presenter = presenter as FeedbackActivityPresenter
            }

            override fun providePresenter(target: FeedbackActivity): MvpPresenter<*> = FeedbackActivityPresenter()
        })
        return presenters
    }
}

/*
 * Tells Moxy that FaqActivity has one presenter field and how to fill it. The field is LOCAL,
 * named "presenter", has a null tag and gets a plain FaqActivityPresenter. Moxy calls
 * providePresenter when it has no stored presenter for the activity. bind then writes the result
 * into the @InjectPresenter field.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class FaqActivityPresentersBinder: PresenterBinder<FaqActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<FaqActivity>> {
        val list = ArrayList<PresenterField<FaqActivity>>(1)
        list.add(FaqActivityPresenterBinder())
        return list
    }

    inner class FaqActivityPresenterBinder: PresenterField<FaqActivity>("presenter", PresenterType.LOCAL, null, FaqActivityPresenter::class.java) {
        override fun providePresenter(delegated: FaqActivity?): MvpPresenter<*> {
            return createPresenter(delegated)
        }

        override fun bind(delegated: FaqActivity, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            setPresenter(delegated, presenter as FaqActivityPresenter)
        }

        fun setPresenter(activity: FaqActivity, presenter: FaqActivityPresenter) {
            activity.presenter = presenter
        }

        fun createPresenter(activity: FaqActivity?): MvpPresenter<*> {
            return FaqActivityPresenter()
        }
    }

}

/*
 * Supplies Moxy with the activity's only presenter field. The PresenterField names the field
 * "presenter", marks it LOCAL with no tag, and gives the presenter class. providePresenter builds
 * a fresh QuestionsActivityPresenter when Moxy needs one. bind casts the instance Moxy returns and
 * stores it in the activity's @InjectPresenter field.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

// Binds the activity's "presenter" field to a locally scoped QuestionsActivityPresenter
class QuestionsActivityPresentersBinder : PresenterBinder<QuestionsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<QuestionsActivity>> {
        // Capacity 1 matches the single presenter field added below.
        val presenterBinders = ArrayList<PresenterField<QuestionsActivity>>(1)

        presenterBinders.add(object : PresenterField<QuestionsActivity>("presenter", PresenterType.LOCAL, null, QuestionsActivityPresenter::class.java) {

            override fun bind(activity: QuestionsActivity, presenter: MvpPresenter<*>) {
                activity.presenter = presenter as QuestionsActivityPresenter
            }

            override fun providePresenter(activity: QuestionsActivity): MvpPresenter<*> {
                return QuestionsActivityPresenter()
            }
        })

        return presenterBinders
    }
}

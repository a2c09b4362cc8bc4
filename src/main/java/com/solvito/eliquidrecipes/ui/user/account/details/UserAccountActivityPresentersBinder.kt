/*
 * Lets the MVP library find and fill UserAccountActivity's presenter field. getPresenterFields
 * returns a single binding: its providePresenter creates a fresh UserAccountActivityPresenter, and
 * its bind stores that presenter in the activity.
 */
package com.solvito.eliquidrecipes.ui.user.account.details

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import java.util.ArrayList

// Binds the local presenter into UserAccountActivity's "presenter" field.
class `UserAccountActivity$$PresentersBinder` : PresenterBinder<UserAccountActivity>() {

    override fun getPresenterFields(): List<PresenterField<UserAccountActivity>> {
        val binders = ArrayList<PresenterField<UserAccountActivity>>(1)
        binders.add(PresenterBinding())
        return binders
    }

    /**
     * LOCAL type with a null tag, so the presenter belongs to this activity alone.
     */
    inner class PresenterBinding() : PresenterField<UserAccountActivity>("presenter", PresenterType.LOCAL, null, UserAccountActivityPresenter::class.java) {

        override fun bind(activity: UserAccountActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if another presenter type is passed.
            activity.presenter = presenter as UserAccountActivityPresenter
        }

        override fun providePresenter(delegated: UserAccountActivity): MvpPresenter<*> {
            return UserAccountActivityPresenter()
        }
    }
}

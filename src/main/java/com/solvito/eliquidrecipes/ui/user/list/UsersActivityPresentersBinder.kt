/*
 * Tells Moxy how to fill UsersActivity's presenter field: one LOCAL field named presenter with a
 * null tag, created as a new UsersActivityPresenter and assigned through a cast.
 */
package com.solvito.eliquidrecipes.ui.user.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class UsersActivityPresentersBinder : PresenterBinder<UsersActivity> () {
    override fun getPresenterFields(): MutableList<PresenterField<UsersActivity>> {
        val list = java.util.ArrayList<PresenterField<UsersActivity>>(1)
        list.add(PresenterBinding())

        return list
    }

    inner class PresenterBinding : PresenterField<UsersActivity>("presenter",
            PresenterType.LOCAL, null, UsersActivityPresenter::class.java) {
        override fun providePresenter(target: UsersActivity): MvpPresenter<*> {
            return UsersActivityPresenter()
        }

        override fun bind(target: UsersActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as UsersActivityPresenter
        }
    }
}

/*
 * Tells the MVP library how to create and attach the one presenter of SignUpActivity: a field
 * named "presenter", of local type, with no tag.
 */
package com.solvito.eliquidrecipes.ui.user.signup

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SignUpActivity$$PresentersBinder` : PresenterBinder<SignUpActivity>() {

    override fun getPresenterFields(): List<PresenterField<SignUpActivity>> {
        val binding = object : PresenterField<SignUpActivity>(
                "presenter", PresenterType.LOCAL, null, SignUpActivityPresenter::class.java
        ) {
            override fun providePresenter(delegated: SignUpActivity): MvpPresenter<*> {
                // Each call builds a new presenter; bind then stores it by casting, so it must be
                // a SignUpActivityPresenter.
                return SignUpActivityPresenter()
            }

            override fun bind(delegated: SignUpActivity, presenter: MvpPresenter<*>) {
                delegated.presenter = presenter as SignUpActivityPresenter
            }
        }
        val bindings = ArrayList<PresenterField<SignUpActivity>>(1)
        bindings.add(binding)
        return bindings
    }
}

/*
 * Registers one locally scoped presenter slot for SignInActivity, tagged "presenter".
 * providePresenter constructs a fresh SignInActivityPresenter with no arguments, and bind casts
 * the presenter it receives and assigns it to the activity's presenter field.
 */
package com.solvito.eliquidrecipes.ui.user.signin

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `SignInActivity$$PresentersBinder` : PresenterBinder<SignInActivity>() {

    override fun getPresenterFields(): List<PresenterField<SignInActivity>> {
        val binding = object : PresenterField<SignInActivity>(
                "presenter", PresenterType.LOCAL, null, SignInActivityPresenter::class.java
        ) {
            override fun providePresenter(delegated: SignInActivity): MvpPresenter<*> {
                return SignInActivityPresenter()
            }

            override fun bind(delegated: SignInActivity, presenter: MvpPresenter<*>) {
                delegated.presenter = presenter as SignInActivityPresenter
            }
        }
        // A one-element list, because the activity has one presenter field to fill.
        val bindings = ArrayList<PresenterField<SignInActivity>>(1)
        bindings.add(binding)
        return bindings
    }
}

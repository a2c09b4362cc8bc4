/*
 * Gives Moxy the only presenter field of EditProfileActivity: a local EditProfileActivityPresenter
 * with no explicit id, created on demand and written into the activity's presenter property.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `EditProfileActivity$$PresentersBinder` : PresenterBinder<EditProfileActivity>() {

    override fun getPresenterFields(): List<PresenterField<EditProfileActivity>> {
        val binding = object : PresenterField<EditProfileActivity>(
                "presenter", PresenterType.LOCAL, null, EditProfileActivityPresenter::class.java
        ) {
            // Builds a fresh presenter each time Moxy asks for one; the library decides when that
            // happens.
            override fun providePresenter(delegated: EditProfileActivity): MvpPresenter<*> {
                return EditProfileActivityPresenter()
            }

            override fun bind(delegated: EditProfileActivity, presenter: MvpPresenter<*>) {
                // The cast matches both the class passed to the constructor above and the type
                // providePresenter returns.
                delegated.presenter = presenter as EditProfileActivityPresenter
            }
        }
        val bindings = ArrayList<PresenterField<EditProfileActivity>>(1)
        bindings.add(binding)
        return bindings
    }
}

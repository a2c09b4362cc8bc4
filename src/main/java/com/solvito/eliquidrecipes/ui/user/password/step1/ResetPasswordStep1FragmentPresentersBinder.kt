/*
 * Tells the MVP library how to fill the fragment's presenter field. getPresenterFields returns one
 * field binder. That binder names the field presenter, asks for a local presenter with no tag,
 * creates a fresh ResetPasswordStep1FragmentPresenter when the library needs one, and writes the
 * instance into the fragment.
 */
package com.solvito.eliquidrecipes.ui.user.password.step1

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ResetPasswordStep1Fragment$$PresentersBinder` : PresenterBinder<ResetPasswordStep1Fragment>() {

    override fun getPresenterFields(): List<PresenterField<ResetPasswordStep1Fragment>> {
        val binders = ArrayList<PresenterField<ResetPasswordStep1Fragment>>(1)
        binders.add(SandboxFragmentPresenterFieldBinder())

        return binders
    }

    inner class SandboxFragmentPresenterFieldBinder : PresenterField<ResetPasswordStep1Fragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ResetPasswordStep1FragmentPresenter::class.java) {

        override fun bind(target: ResetPasswordStep1Fragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever creates this presenter class.
            target.presenter = presenter as ResetPasswordStep1FragmentPresenter
        }

        override fun providePresenter(delegateTarget: ResetPasswordStep1Fragment) = ResetPasswordStep1FragmentPresenter()

    }

}

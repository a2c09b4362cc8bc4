/*
 * Tells the MVP library how to fill the presenter field of ResetPasswordStep3Fragment.
 * getPresenterFields returns a single descriptor. The library asks that descriptor for a new
 * instance through providePresenter and later passes an instance to bind, which assigns it to the
 * field. The LOCAL type with a null tag keys the presenter to this fragment instead of sharing it
 * between views.
 */
package com.solvito.eliquidrecipes.ui.user.password.step3

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ResetPasswordStep3Fragment$$PresentersBinder` : PresenterBinder<ResetPasswordStep3Fragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ResetPasswordStep3Fragment>> {
        val list = ArrayList<PresenterField<ResetPasswordStep3Fragment>>(1)

        list.add(presenter())

        return list
    }

    inner class presenter() : PresenterField<ResetPasswordStep3Fragment>(
            "presenter",
            PresenterType.LOCAL,
            null,
            ResetPasswordStep3FragmentPresenter::class.java
    ) {
        override fun bind(target: ResetPasswordStep3Fragment, presenter: MvpPresenter<*>) {
            setPresenter(
                    target,
                    presenter
            )
        }

        override fun providePresenter(target: ResetPasswordStep3Fragment): MvpPresenter<*> {
            return provide(
                    target
            )
        }

        fun setPresenter(target: ResetPasswordStep3Fragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as ResetPasswordStep3FragmentPresenter
        }

        fun provide(target: ResetPasswordStep3Fragment): MvpPresenter<*> {
            // target is ignored; each call builds a bare presenter whose dependencies arrive only
            // later in init.
            return ResetPasswordStep3FragmentPresenter()
        }
    }
}

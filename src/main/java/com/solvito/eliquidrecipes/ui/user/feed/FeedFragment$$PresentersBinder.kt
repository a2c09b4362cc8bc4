/*
 * Supplies the MVP library with one presenter slot for FeedFragment, tagged "feed" with local
 * scope and a null id. When a presenter is needed, providePresenter creates a new
 * FeedFragmentPresenter, and bind writes it into the fragment's presenter field.
 */
package com.solvito.eliquidrecipes.ui.user.feed

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `FeedFragment$$PresentersBinder` : PresenterBinder<FeedFragment>() {

    override fun getPresenterFields(): List<PresenterField<FeedFragment>> {
        val binding = object : PresenterField<FeedFragment>(
                "feed", PresenterType.LOCAL, null, FeedFragmentPresenter::class.java
        ) {
            override fun providePresenter(delegated: FeedFragment): MvpPresenter<*> {
                return FeedFragmentPresenter()
            }

            override fun bind(delegated: FeedFragment, presenter: MvpPresenter<*>) {
                // The cast throws ClassCastException if a presenter of any other class arrives for
                // this slot.
                delegated.presenter = presenter as FeedFragmentPresenter
            }
        }
        val bindings = ArrayList<PresenterField<FeedFragment>>(1)
        bindings.add(binding)
        return bindings
    }
}

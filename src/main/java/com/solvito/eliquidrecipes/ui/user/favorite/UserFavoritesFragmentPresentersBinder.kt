/*
 * Tells the MVP library how to give UserFavoritesFragment its presenter. One LOCAL presenter field
 * tagged by the name "favorite" is declared. providePresenter creates a new
 * UserFavoritesFragmentPresenter, and bind assigns it to the fragment's lateinit presenter, which
 * onViewCreated and the other callbacks rely on.
 */
package com.solvito.eliquidrecipes.ui.user.favorite

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UserFavoritesFragment$$PresentersBinder` : PresenterBinder<UserFavoritesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<UserFavoritesFragment>> {
        return mutableListOf<PresenterField<UserFavoritesFragment>>().apply { add(UserFavoritesPresenterFieldBinding()) }
    }

    inner class UserFavoritesPresenterFieldBinding :
            PresenterField<UserFavoritesFragment>("favorite", PresenterType.LOCAL, null,
                    UserFavoritesFragmentPresenter::class.java) {
        override fun bind(view: UserFavoritesFragment, presenter: MvpPresenter<*>) {
            bindPresenter(view, presenter)
        }

        /**
         * Every call returns a new presenter, and the fragment is not used to build it.
         */
        override fun providePresenter(view: UserFavoritesFragment): MvpPresenter<*> {
            return createPresenter(view)
        }

        fun bindPresenter(fragment: UserFavoritesFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed.
            fragment.presenter = presenter as UserFavoritesFragmentPresenter
        }

        fun createPresenter(fragment: UserFavoritesFragment): MvpPresenter<*> {
            return UserFavoritesFragmentPresenter()
        }
    }
}

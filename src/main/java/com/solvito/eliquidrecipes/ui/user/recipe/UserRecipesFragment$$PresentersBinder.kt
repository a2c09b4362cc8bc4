/*
 * Tells the Moxy framework which presenter fields UserRecipesFragment has and how to create and
 * assign each one. The framework gets the list from getPresenterFields, then for each field asks
 * providePresenter for an instance and hands it back through bind.
 */
package com.solvito.eliquidrecipes.ui.user.recipe

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UserRecipesFragment$$PresentersBinder` : PresenterBinder<UserRecipesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<UserRecipesFragment>> {
        // The capacity of 1 matches the single presenter field added below.
        val presenterBinders = ArrayList<PresenterField<UserRecipesFragment>>(1)

        presenterBinders.add(PresenterBinding())

        return presenterBinders
    }

    /**
     * Describes the fragment's "presenter" property as a LOCAL presenter with no tag, of type
     * UserRecipesFragmentPresenter.
     */
    inner class PresenterBinding : PresenterField<UserRecipesFragment>("presenter", PresenterType.LOCAL, null, UserRecipesFragmentPresenter::class.java) {
        override fun bind(fragment: UserRecipesFragment, presenter: MvpPresenter<*>?) {
            // The fragment's lateinit presenter is only set here, so the fragment must not use it
            // before binding has run.
            fragment.presenter = presenter as UserRecipesFragmentPresenter
        }

        override fun providePresenter(fragment: UserRecipesFragment): MvpPresenter<*> {
            return UserRecipesFragmentPresenter()
        }
    }
}

/*
 * Gives the MVP library the one presenter slot of UserStashFragment, tagged "presenter" with local
 * scope and a null id. providePresenter builds a UserStashFragmentPresenter, and bind stores it in
 * the fragment's presenter field after casting.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `UserStashFragment$$PresentersBinder` : PresenterBinder<UserStashFragment>() {

    override fun getPresenterFields(): List<PresenterField<UserStashFragment>> {
        val binding = object : PresenterField<UserStashFragment>(
                "presenter", PresenterType.LOCAL, null, UserStashFragmentPresenter::class.java
        ) {
            override fun providePresenter(delegated: UserStashFragment): MvpPresenter<*> {
                return UserStashFragmentPresenter()
            }

            override fun bind(delegated: UserStashFragment, presenter: MvpPresenter<*>) {
                // A presenter of another class would fail this cast with ClassCastException.
                delegated.presenter = presenter as UserStashFragmentPresenter
            }
        }
        val bindings = ArrayList<PresenterField<UserStashFragment>>(1)
        bindings.add(binding)
        return bindings
    }
}

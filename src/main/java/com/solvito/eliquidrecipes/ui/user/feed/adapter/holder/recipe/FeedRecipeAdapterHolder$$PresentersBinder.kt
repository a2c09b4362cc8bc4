/*
 * Declares the single presenter slot for FeedRecipeAdapterHolder, tagged "presenter" and scoped
 * locally. The library's delegate reads this list from getPresenterFields, calls providePresenter
 * to build a new FeedRecipeAdapterHolderPresenter, and passes the result to bind, which stores it
 * on the holder.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

/**
 * Internal, so only code in the same module can reference this binder.
 */
internal class `FeedRecipeAdapterHolder$$PresentersBinder` : PresenterBinder<FeedRecipeAdapterHolder>() {

    override fun getPresenterFields(): List<PresenterField<FeedRecipeAdapterHolder>> {
        val binding = object : PresenterField<FeedRecipeAdapterHolder>(
                "presenter", PresenterType.LOCAL, null, FeedRecipeAdapterHolderPresenter::class.java
        ) {
            override fun providePresenter(delegated: FeedRecipeAdapterHolder): MvpPresenter<*> {
                return FeedRecipeAdapterHolderPresenter()
            }

            override fun bind(delegated: FeedRecipeAdapterHolder, presenter: MvpPresenter<*>) {
                delegated.presenter = presenter as FeedRecipeAdapterHolderPresenter
            }
        }
        val bindings = ArrayList<PresenterField<FeedRecipeAdapterHolder>>(1)
        bindings.add(binding)
        return bindings
    }
}

/*
 * Tells the MVP framework how to fill SettingsListAdapterHolder.presenter. getPresenterFields
 * returns a single PresenterBinding, which declares a LOCAL field named presenter with no tag. It
 * creates presenters through providePresenter and stores the result on the holder through bind.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class SettingsListAdapterHolderPresentersBinder :
    PresenterBinder<SettingsListAdapterHolder>() {

    override fun getPresenterFields(): MutableList<PresenterField<SettingsListAdapterHolder>> {
        val presenterBinders = ArrayList<PresenterField<SettingsListAdapterHolder>>(1)
        presenterBinders.add(PresenterBinding())
        return presenterBinders
    }

    inner class PresenterBinding : PresenterField<SettingsListAdapterHolder>("presenter", PresenterType.LOCAL, null, SettingsListAdapterHolderPresenter::class.java) {

        override fun bind(holder: SettingsListAdapterHolder, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if handed any presenter other than
            // SettingsListAdapterHolderPresenter.
            holder.presenter = presenter as SettingsListAdapterHolderPresenter
        }

        override fun providePresenter(holder: SettingsListAdapterHolder): MvpPresenter<*> {
            // Returns a fresh instance on each call; its preferences are injected later by
            // loadSettings.
            return SettingsListAdapterHolderPresenter()
        }
    }
}

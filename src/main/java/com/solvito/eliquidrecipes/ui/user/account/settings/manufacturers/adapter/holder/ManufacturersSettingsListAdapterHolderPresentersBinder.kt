/*
 * Tells the MVP library that ManufacturersSettingsListAdapterHolder has one presenter field, named
 * presenter, of LOCAL type with no tag. The library gets a presenter from PresenterBinding through
 * providePresenter, which makes a new ManufacturersSettingsListAdapterHolderPresenter. It then
 * passes that presenter to bind, which stores it in the holder's presenter property.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ManufacturersSettingsListAdapterHolder$$PresentersBinder` : PresenterBinder<ManufacturersSettingsListAdapterHolder>() {

    override
    fun getPresenterFields(): MutableList<PresenterField<ManufacturersSettingsListAdapterHolder>> {
        // Sized for the single binding it holds.
        val arrayListOfpresenterBindings = ArrayList<PresenterField<ManufacturersSettingsListAdapterHolder>>(1)
        arrayListOfpresenterBindings.add(PresenterBinding())
        return arrayListOfpresenterBindings
    }

    open inner class PresenterBinding : PresenterField<ManufacturersSettingsListAdapterHolder>("presenter", PresenterType.LOCAL, null, ManufacturersSettingsListAdapterHolderPresenter::class.java) {

        override
        fun bind(delegated: ManufacturersSettingsListAdapterHolder, presenter: MvpPresenter<*>) = bindPresenter(delegated, presenter)

        override
        fun providePresenter(delegated: ManufacturersSettingsListAdapterHolder): MvpPresenter<*> = createPresenter(delegated)

        fun bindPresenter(delegated: ManufacturersSettingsListAdapterHolder, presenter: MvpPresenter<*>) {
            // The cast succeeds for presenters made by createPresenter; any other presenter type
            // would throw ClassCastException.
            delegated.presenter = presenter as ManufacturersSettingsListAdapterHolderPresenter
        }

        fun createPresenter(delegated: ManufacturersSettingsListAdapterHolder): MvpPresenter<*> = ManufacturersSettingsListAdapterHolderPresenter()
    }
}

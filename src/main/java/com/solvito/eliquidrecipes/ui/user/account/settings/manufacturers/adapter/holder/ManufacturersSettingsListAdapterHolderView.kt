/*
 * Lists the two display calls a manufacturer row takes: its name and its image URL.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.adapter.holder

import com.arellomobile.mvp.MvpView

interface ManufacturersSettingsListAdapterHolderView : MvpView {

    fun setManufacturerName(name: String)

    fun setManufacturerImage(manufacturerImageUrl: String)
}

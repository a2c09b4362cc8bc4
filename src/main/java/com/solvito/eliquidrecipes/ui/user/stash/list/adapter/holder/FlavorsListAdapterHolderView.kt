/*
 * Calls a stash row's presenter makes to show the name, manufacturer, images and amount left.
 */
package com.solvito.eliquidrecipes.ui.user.stash.list.adapter.holder

import com.arellomobile.mvp.MvpView

interface FlavorsListAdapterHolderView : MvpView {

    fun setFlavorName(name: String)
    fun setFlavorTasteImage(url: String)
    fun setFlavorManufacturerImage(url: String)
    fun setManufacturerName(name: String)
    fun setLeft(left: Double)

}

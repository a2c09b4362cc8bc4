/*
 * The presenter sets each flavor detail and the amount on the dialog through these calls.
 */
package com.solvito.eliquidrecipes.ui.dialog.stashleft

import com.arellomobile.mvp.MvpView

interface StashLeftDialogView : MvpView {
    fun setFlavorTasteImage(url: String)
    fun setFlavorManufacturerImage(url: String)
    fun setFlavorName(name: String)
    fun setManufacturerName(name: String)
    fun setAmount(amount: Double)
}

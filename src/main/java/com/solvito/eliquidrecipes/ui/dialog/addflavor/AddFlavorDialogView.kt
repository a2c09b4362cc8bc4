/*
 * Callbacks that report whether a flavor request email was sent.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor

import com.arellomobile.mvp.MvpView

interface AddFlavorDialogView : MvpView {

    fun onRequestSent()

    fun onRequestFailed()
}

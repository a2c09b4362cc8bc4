/*
 * Contract TosDialogPresenter drives; close() runs after the server confirms acceptance or
 * decline.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos

import com.arellomobile.mvp.MvpView

interface TosDialogView : MvpView {

    fun close()
}

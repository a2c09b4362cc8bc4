/*
 * The units dialog contract; the presenter only ever asks it to close.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.dialog.units

import com.arellomobile.mvp.MvpView

interface SelectUnitsDialogView : MvpView {

    fun dismiss()

}

package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.b.a.a_2
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AddManufacturerDialogView : MvpView {

    /**
     * Both results use the same strategy type, so they are handled alike when the view reattaches.
     */
    @StateStrategyType(a_2::class)
    fun onRequestSent()

    @StateStrategyType(a_2::class)
    fun onRequestFailed()

}

/*
 * Declares the two outcomes the manufacturer dialog can be told of; AddToEndStrategy queues each
 * call so it can be replayed to views that attach later.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AddManufacturerDialogView : MvpView {

    @StateStrategyType(AddToEndStrategy::class)
    fun onRequestSent()

    @StateStrategyType(AddToEndStrategy::class)
    fun onRequestFailed()

}

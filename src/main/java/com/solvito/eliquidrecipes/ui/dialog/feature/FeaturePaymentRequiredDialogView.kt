/*
 * Declares the commands the presenter sends to the dialog; each uses the add-to-end strategy, so
 * commands are queued in order and replayed when a view reattaches.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

interface FeaturePaymentRequiredDialogView : MvpView {

    @StateStrategyType(AddToEndStrategy::class)
    fun showActivatedView(sku: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun initiatePurchase(sku: String, hash: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun showBuyButton(sku: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun configureBuyButton(sku: String, price: String)

}

package com.solvito.eliquidrecipes.ui.dialog.feature

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.b.a.StateStrategyType
import com.arellomobile.mvp.b.a.a_2

/**
 * Every command uses the same state strategy, so how they replay after view recreation depends
 * only on that strategy.
 */
interface FeaturePaymentRequiredDialogView : MvpView {

    @StateStrategyType(a_2::class)
    fun showActivatedView(sku: String)

    @StateStrategyType(a_2::class)
    fun initiatePurchase(sku: String, hash: String)

    @StateStrategyType(a_2::class)
    fun showBuyButton(sku: String)

    @StateStrategyType(a_2::class)
    fun configureBuyButton(sku: String, price: String)

}

/*
 * Callbacks the feature presenter uses to start purchases or sign-in, consume tokens and show lock
 * state or messages.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder

import com.arellomobile.mvp.MvpView

interface FeatureHolderView : MvpView {
    fun launchPurchase(sku: String, secret: String)

    fun openPaywall()

    fun consumePurchase(token: String)

    fun showFeatureLocked(feature: String)

    fun showFeatureUnlocked(feature: String)

    fun showMessage(title: String, message: String)
}

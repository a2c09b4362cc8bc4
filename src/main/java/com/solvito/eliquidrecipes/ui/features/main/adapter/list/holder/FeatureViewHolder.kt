/*
 * Base row holder that also acts as the presenter's view and as a billing listener. Construction
 * injects the BillingManager. bindFeature attaches the holder's MVP delegate under a key derived
 * from the feature type. Purchase, sign-in and consume requests are forwarded to BillingManager or
 * Navigator, using the row's context cast to Activity. A finished consume queries purchases again.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder

import android.app.Activity
import android.view.View
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.feature.BillingManager
import com.solvito.eliquidrecipes.model.feature.Feature
import javax.inject.Inject

abstract class FeatureViewHolder(itemView: View, delegate: MvpDelegate<*>) : MvpViewHolder(itemView, delegate),
        BillingManager.BillingListener, FeatureHolderView {
    @Inject
    lateinit var billingManager: BillingManager

    init {
        ELPApp.getComponent().inject(this)
    }

    open fun bindFeature(feature: Feature) {
        // Once bound, a recycled holder skips re-attaching, so a later feature is not applied
        // here.
        if (!isBound) {
            // An ADS feature, for example, gives the key baseADS.
            mvpDelegate.setParentDelegate(parentDelegate, "base" + feature.type.name)
            bindView()
        }
    }

    /**
     * Throws if the item view's context is not an Activity.
     */
    override fun launchPurchase(sku: String, hash: String) {
        billingManager.launchPurchaseFlow(itemView.context as Activity, sku, hash)
    }

    override fun openPaywall() {
        Navigator.openSignIn(itemView.context as Activity)
    }

    override fun consumePurchase(token: String) {
        billingManager.consumePurchase(token)
    }

    /**
     * The token and result code are ignored. Purchases are re-queried after every consume.
     */
    override fun onConsumeFinished(token: String, code: Int) {
        billingManager.queryPurchases()
    }
}

/*
 * Loads in-app products for the features screen. start() injects dependencies and connects
 * billing, and the connect callback queries details for the known SKUs. A non-null result triggers
 * a purchase query, then the details are grouped and pushed to the view. Billing disconnects when
 * the presenter is destroyed.
 */
package com.solvito.eliquidrecipes.ui.features.main

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.feature.BillingManager
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.utils.SkuGroups
import javax.inject.Inject

@InjectViewState
class FeaturesFragmentPresenter : MvpPresenter<FeaturesFragmentView>() {

    @Inject
    internal lateinit var billingManager: BillingManager

    @Inject
    internal lateinit var userSession: SessionManager

    /**
     * Injection happens here, so the lateinit fields are unusable until start() runs.
     */
    fun start() {
        ELPApp.getComponent().inject(this)

        billingManager.connect({ loadProducts() })
    }

    private fun loadProducts() {
        billingManager.querySkuDetails("inapp", SkuGroups.knownSkus) { result, skuDetailsList ->
            if(skuDetailsList == null) {
                return@querySkuDetails
            }
            billingManager.queryPurchases()
            val list = SkuGroups.groupSkus(skuDetailsList)
            viewState.setProducts(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.disconnect()
    }
}

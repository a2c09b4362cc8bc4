/*
 * Presenter for the ad-free card; it takes the first SKU details of the bound feature and sends
 * their SKU and price to the view.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree

import com.android.billingclient.api.SkuDetails
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.feature.Feature
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureHolderPresenter

class FeatureAdsFreeHolderPresenter : FeatureHolderPresenter<FeatureAdsFreeHolderView>() {


    init {
        ELPApp.getComponent().inject(this)
    }


    fun bindFeature(feature: Feature) {
        // Needs at least one entry; only the first is read, and an empty list throws.
        val skuDetails = feature.skuDetailsList[0] as SkuDetails
        viewState.showMessage(skuDetails.sku, skuDetails.price)
    }


}

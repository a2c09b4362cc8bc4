/*
 * Pairs a feature type with the list of Play Billing SKU details for it.
 */
package com.solvito.eliquidrecipes.model.feature

import com.android.billingclient.api.SkuDetails

data class Feature(val type: FeatureType, val skuDetailsList: List<SkuDetails>) {
    companion object {
    }

    enum class FeatureType {
        ADS,
        CATALOG,
        MULTI_PRIVATE,
        UNKNOWN
    }
}

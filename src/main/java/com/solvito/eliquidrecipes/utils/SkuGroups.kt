/*
 * Turns store product details into purchasable features. SKUs sharing a private-recipe prefix are
 * bundled into one multi-item feature placed first, and each remaining SKU becomes a single-item
 * feature if its id is recognised.
 */
package com.solvito.eliquidrecipes.utils

import com.android.billingclient.api.SkuDetails
import com.solvito.eliquidrecipes.model.feature.Feature

object SkuGroups {
    private val privateRecipePrefixes = listOf("private_recipes")

    val knownSkus = listOf(
            "ads_free",
            "feature_catalogs"
    )

    /**
     * Removes the prefixed entries from the caller's list, so items shrinks; for
     * private_recipes_1, private_recipes_2, ads_free and other, the result is one MULTI_PRIVATE
     * feature of two, then ADS.
     */
    fun groupSkus(items: MutableList<SkuDetails>): MutableList<Feature> {
        return mutableListOf<Feature>().apply {
            addSkusByPrefixes(items, privateRecipePrefixes, Feature.FeatureType.MULTI_PRIVATE)
            addAll(items
                    .asSequence()
                    .map { toFeature(it) }
                    .filter { it.type != Feature.FeatureType.UNKNOWN }
                    .toList())
        }
    }

    private fun MutableList<Feature>.addSkusByPrefixes(
            items: MutableList<SkuDetails>,
            prefixes: List<String>,
            type: Feature.FeatureType
    ) {
        prefixes.forEach { groupPrefix ->
            val itemList = items.filter { it.sku.startsWith(groupPrefix) }
            if (itemList.isNotEmpty()) {
                add(Feature(type, itemList))
            }
            // Removal stops these SKUs from being mapped again as unknown singles.
            items.removeAll(itemList)
        }
    }

    private fun toFeature(skuDetails: SkuDetails): Feature {
        val type = when (skuDetails.sku) {
            "ads_free" -> Feature.FeatureType.ADS
            "feature_catalogs" -> Feature.FeatureType.CATALOG
            else -> Feature.FeatureType.UNKNOWN
        }
        return Feature(type, listOf(skuDetails))
    }
}

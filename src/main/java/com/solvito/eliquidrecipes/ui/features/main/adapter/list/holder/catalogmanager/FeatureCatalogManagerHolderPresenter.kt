/*
 * Presenter for the catalog manager row that sends the price from the feature's first SKU details
 * to the row's buy button.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager

import com.android.billingclient.api.SkuDetails
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.feature.Feature
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureHolderPresenter

class FeatureCatalogManagerHolderPresenter : FeatureHolderPresenter<FeatureCatalogManagerHolderView>() {

	// Initializing
	init {
		ELPApp.component.inject(this)
	}

	/**
	 * Method presents feature.
	 * @param feature the feature
	 */
	fun presentFeature(feature: Feature) {
		// The feature needs at least one entry and the first must be SkuDetails, otherwise this
		// line throws.
		val skuDetails = feature.skuDetailsList[0] as SkuDetails
		viewState.showMessage(skuDetails.sku, skuDetails.price)
	}
}

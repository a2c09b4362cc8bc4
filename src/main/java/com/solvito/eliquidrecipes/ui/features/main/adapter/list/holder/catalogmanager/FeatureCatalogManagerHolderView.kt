/*
 * View contract for the catalog manager row, adding nothing to FeatureHolderView.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager

import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureHolderView

interface FeatureCatalogManagerHolderView : FeatureHolderView

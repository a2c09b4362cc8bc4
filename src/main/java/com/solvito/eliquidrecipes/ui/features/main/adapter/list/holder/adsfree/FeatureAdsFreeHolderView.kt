/*
 * View contract for the ad-free card, adding nothing to the shared feature holder view.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree

import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureHolderView

interface FeatureAdsFreeHolderView : FeatureHolderView

/*
 * Receives grouped product features from FeaturesFragmentPresenter once billing returns SKU
 * details.
 */
package com.solvito.eliquidrecipes.ui.features.main

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.feature.Feature

interface FeaturesFragmentView : MvpView {

    fun setProducts(skuDetailsList: List<Feature>)

}

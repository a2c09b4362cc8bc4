/*
 * Wraps each setProducts call in a queued command and forwards it to every attached view;
 * AddToEndStrategy keeps every call, so a view attaching later replays all product lists in order.
 */
package com.solvito.eliquidrecipes.ui.features.main

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.solvito.eliquidrecipes.model.feature.Feature

class `FeaturesFragmentView$$State` : MvpViewState<FeaturesFragmentView>(), FeaturesFragmentView {
    override fun setProducts(products: List<Feature>) {
        setProductsCommand(products).apply {
            mViewCommands.beforeApply(this)


            // Because apply is inline, this return leaves setProducts itself; the command stays
            // queued and afterApply is skipped.
            if (mViews == null || mViews.isEmpty()) {
                return
            }

            for (view in mViews) {
                view.setProducts(products)
            }

            mViewCommands.afterApply(this)
        }
    }

    inner class setProductsCommand(val products: List<Feature>) : ViewCommand<FeaturesFragmentView>("setProducts", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {
        override fun apply(view: FeaturesFragmentView) {
            view.setProducts(products)
        }
    }

}

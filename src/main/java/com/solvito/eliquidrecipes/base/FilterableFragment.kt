/*
 * Adds one abstract hook, applyFilter, that every subclass must implement.
 */
package com.solvito.eliquidrecipes.base

import com.solvito.eliquidrecipes.base.network.MvpNetworkFragment

abstract class FilterableFragment : MvpNetworkFragment() {
    abstract fun applyFilter()
}

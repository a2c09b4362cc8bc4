/*
 * Moxy view contract that receives the online flag through switchMode.
 */
package com.solvito.eliquidrecipes.base.network

import com.arellomobile.mvp.MvpView

interface MvpNetworkView : MvpView {
    fun switchMode(enabled: Boolean)
}

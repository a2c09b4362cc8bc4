/*
 * Callbacks for showing, hiding and retrying after network errors. onNetworkError allows retry
 * unless told otherwise.
 */
package com.solvito.eliquidrecipes.base

import com.arellomobile.mvp.MvpView

interface NetworkListener : MvpView {
    fun onNetworkError(retryEnabled: Boolean = true)
    fun onNetworkConnected()
    fun retry()
}

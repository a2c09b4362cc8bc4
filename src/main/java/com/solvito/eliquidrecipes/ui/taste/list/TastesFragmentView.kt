/*
 * Declares the single operation the tastes list presenter can request: showing a list of tastes.
 */
package com.solvito.eliquidrecipes.ui.taste.list

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.Taste

interface TastesFragmentView : MvpView {
    fun showTastes(tasteList: List<Taste>)
}

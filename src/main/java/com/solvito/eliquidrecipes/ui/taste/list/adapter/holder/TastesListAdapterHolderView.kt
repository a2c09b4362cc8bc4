/*
 * Callbacks a row view receives to show one taste's name and image.
 */
package com.solvito.eliquidrecipes.ui.taste.list.adapter.holder

import com.arellomobile.mvp.MvpView

interface TastesListAdapterHolderView : MvpView {

    fun setTasteName(name: String)

    fun setTasteImage(imageUrl: String)
}

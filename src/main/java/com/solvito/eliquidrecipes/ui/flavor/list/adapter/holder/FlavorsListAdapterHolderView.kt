/*
 * The six setters a flavor row exposes. The presenter calls them through the view state, and
 * FlavorViewHolder fills its widgets with them.
 */
package com.solvito.eliquidrecipes.ui.flavor.list.adapter.holder

import com.arellomobile.mvp.MvpView

interface FlavorsListAdapterHolderView: MvpView {

    fun setFlavorName(flavorName: String)

    fun setFlavorTasteImage(tasteImageUrl: String)

    fun setFlavorManufacturerImage(manufacturerImageUrl: String)

    fun setManufacturerName(manufacturerName: String)

    fun setScore(score: Double, votes: Int)

    fun setComments(comments: Int)
}

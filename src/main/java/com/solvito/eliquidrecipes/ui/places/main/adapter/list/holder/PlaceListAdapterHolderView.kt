/*
 * Contract between a row presenter and its holder: one method per displayed field, each given a
 * value the presenter has already pulled out of the place.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.PlaceCategory

interface PlaceListAdapterHolderView : MvpView {

    fun showName(name: String)

    fun showDistance(distance: Double)

    fun showScore(average: Double, votes: Int)

    fun showComments(comments: Int)

    fun showCategories(categories: List<PlaceCategory>)

    fun showAddress(address: String)
}

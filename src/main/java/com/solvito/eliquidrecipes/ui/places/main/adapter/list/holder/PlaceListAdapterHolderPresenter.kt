/*
 * Keeps the place of one row and, on each bindPlace, runs injection, stores the place and sends
 * its fields to the view state one by one; a null address is shown as the literal text Error.
 */
package com.solvito.eliquidrecipes.ui.places.main.adapter.list.holder

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.Place

class PlaceListAdapterHolderPresenter: MvpPresenter<PlaceListAdapterHolderView>() {
    private lateinit var place: Place

    fun bindPlace(place: Place) {
        ELPApp.getComponent().inject(this)
        this.place = place

        viewState.showName(place.name)
        viewState.showDistance(place.distance)
        viewState.showScore(place.score.avg, place.score.scores)
        viewState.showComments(place.comments)
        viewState.showCategories(place.categories)
        viewState.showAddress(place.address?:"Error")
    }

}

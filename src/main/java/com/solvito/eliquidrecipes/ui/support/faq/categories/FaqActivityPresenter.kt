/*
 * Loads the FAQ categories for the app's language and drives the activity through its view state.
 * injectAndLoad must run first. The three lateinit fields are filled only by the app component,
 * and loadCategories uses them directly.
 */
package com.solvito.eliquidrecipes.ui.support.faq.categories

import android.content.Context
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.FaqCategory
import javax.inject.Inject

class FaqActivityPresenter : MvpPresenter<FaqActivityView>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var connectionManager: NetworkMonitor

    fun injectAndLoad() {
        ELPApp.getComponent().inject(this)
        loadCategories()
    }

    fun loadCategories() {
        viewState.showProgressBar(true)
        // The language code comes from a string resource, so it follows whichever resource set
        // Android picks for the device locale.
        val locale = context.getString(R.string.lang)
        apiService.getFaqCategories(locale)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({categories -> showCategories(categories as MutableList<FaqCategory>)},
                {error ->
                    viewState.showProgressBar(false)
                    // On failure the spinner is hidden before the error goes to the network
                    // monitor. The list keeps whatever it showed before.
                    connectionManager.handleError(error)})
    }

    private fun showCategories(categories: MutableList<FaqCategory>) {
        viewState.showProgressBar(false)
        viewState.setCategories(categories)
    }

}

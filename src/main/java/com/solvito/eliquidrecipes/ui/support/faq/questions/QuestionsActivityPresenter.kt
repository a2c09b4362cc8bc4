/*
 * Loads the questions of one FAQ category. loadFromIntent injects the dependencies, sends the
 * title to the view and starts loadFaq. loadFaq shows the spinner and requests the category from
 * ApiService on an IO thread, then delivers the result on the main thread. On success the spinner
 * is hidden and the category's faqs go to the view. On failure the spinner is hidden and the error
 * goes to NetworkMonitor. Only the newest subscription is held, and it is unsubscribed in
 * onDestroy.
 */
package com.solvito.eliquidrecipes.ui.support.faq.questions

import android.content.Context
import android.content.Intent
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.FaqCategory
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription
import rx.schedulers.Schedulers
import javax.inject.Inject

class QuestionsActivityPresenter : MvpPresenter<QuestionsActivityView>() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var context: Context
    @Inject lateinit var connectionManager: NetworkMonitor

    private var subscription: Subscription? = null

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    fun loadFromIntent(intent: Intent) {
        // Must come before loadFaq, because the @Inject fields are lateinit and reading apiService
        // earlier throws.
        ELPApp.component.inject(this)

        viewState.apply {
            // The intent must carry a "title" string extra, or !! throws here.
            setTitle(intent.getStringExtra("title")!!)
        }

        loadFaq(intent.getIntExtra("id", 0))
    }

    fun loadFaq(id: Int) {
        viewState.showProgressBar(true)

        // Each call overwrites the field, so onDestroy unsubscribes only the latest request.
        subscription = apiService.getFaqCategory(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showFaqs(it!!) }, { showError(it)} )
    }

    private fun showFaqs(category: FaqCategory) {
        viewState.showProgressBar(false)
        // The category must come with a non-null faqs list, or !! throws inside the success
        // callback.
        viewState.setQuestions(category.faqs!!)
    }

    private fun showError(throwable: Throwable) {
        viewState.showProgressBar(false)
        connectionManager.handleError(throwable)
    }
}

/*
 * Loads one message by id on an IO thread and reports the loading state, the message or the
 * failure back through the view state. initFromIntent must run first, because it injects the API
 * service and network monitor and sets the id that loadMessage and later retries reuse. Failures
 * are handed to the network monitor.
 */
package com.solvito.eliquidrecipes.ui.info

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class InfoActivityPresenter : MvpPresenter<InfoActivityView>() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var connectionManager: NetworkMonitor

    /**
     * Holds "0" only until initFromIntent replaces it with the intent's id.
     */
    private var messageId = "0"

    /**
     * Runs on every activity creation; the online listener is kept once and released in onDestroy.
     */
    fun initFromIntent(intent: Intent) {
        ELPApp.getComponent().inject(this)
        connectionManager.addListener(viewState)
        // The intent must carry an "id" string extra; without it the non-null assertion throws
        // before any request is made.
        messageId = intent.getStringExtra("id")!!
        loadMessage()
    }

    fun loadMessage() {
        viewState.showProgressBar(true)
        apiService.getMessage(messageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message ->
                viewState.showProgressBar(false)
                viewState.setData(message!!)
            }, {
                showError(it)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }

    private fun showError(error: Throwable) {
        viewState.showProgressBar(false)
        connectionManager.handleError(error)
    }
}

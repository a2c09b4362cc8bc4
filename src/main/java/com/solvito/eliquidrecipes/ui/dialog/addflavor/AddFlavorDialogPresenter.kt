/*
 * Sends a flavor request as an email through ApiService and tells the view how it went. inject
 * must run before sendFlavorRequest, because the lateinit fields throw if they are read first. The
 * call runs on the io scheduler and its result arrives on the main thread. Errors go to
 * connectionManager, and the view is told the request failed.
 */
package com.solvito.eliquidrecipes.ui.dialog.addflavor

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import com.solvito.eliquidrecipes.utils.EmailUtils
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import javax.inject.Inject

class AddFlavorDialogPresenter : MvpPresenter<AddFlavorDialogView>() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var connectionManager: NetworkMonitor

    fun inject() {
        ELPApp.component.inject(this)
    }

    fun sendFlavorRequest(flavor: String, manufacturer: String) {

        // Build message
        val message = "Flavor: $flavor\nManufacturer: $manufacturer"

        // Send
        apiService.sendEmail(
                subject = "Flavor request",
                from = EmailUtils.format(userSession.user.email),
                body = message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { handleResponse(it!!) },
                        { connectionManager.handleError(throwable = it); viewState.onRequestFailed() })
    }

    /**
     * Only code 400 counts as failure; any other code, such as 500, is reported as sent.
     */
    private fun handleResponse(response: DefaultResponse) {
        when (response.code) {
            400 -> viewState.onRequestFailed()
            else -> viewState.onRequestSent()
        }
    }
}

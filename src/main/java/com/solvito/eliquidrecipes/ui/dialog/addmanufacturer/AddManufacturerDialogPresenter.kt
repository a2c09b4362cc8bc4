/*
 * Sends a manufacturer request as an email through the API service and reports the outcome to the
 * dialog view. inject must run before sendRequest, because the three injected fields stay
 * uninitialized until the app component fills them. The request runs on the IO scheduler, and its
 * result comes back on the main thread. There showResult maps the response code to onRequestSent
 * or onRequestFailed.
 */
package com.solvito.eliquidrecipes.ui.dialog.addmanufacturer

import com.arellomobile.mvp.InjectViewState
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

@InjectViewState
class AddManufacturerDialogPresenter : MvpPresenter<AddManufacturerDialogView>() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var connectionManager: NetworkMonitor

    fun inject() {
        ELPApp.getComponent().inject(this)
    }

    fun sendRequest(manufacturer: String, site: String) {
        // For inputs A and B, the body reads "Manufacturer: A", then a line break, then "Site: B".
        val message = "Manufacturer: $manufacturer\nSite: $site"
        // Only HTTP 400 counts as failure in showResult; transport errors skip it, go to the
        // network monitor and are reported to the view as a failed request.
        apiService.sendEmail("Manufacturer request", EmailUtils.normalize(userSession.user.email), message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { showResult(it!!) },
                        { connectionManager.handleError(it); viewState.onRequestFailed() }
                )
    }

    private fun showResult(response: DefaultResponse) {
        // Every code other than 400, including other error codes, is reported to the view as sent.
        if (response.code == 400) {
            viewState.onRequestFailed()
        } else {
            viewState.onRequestSent()
        }
    }

}

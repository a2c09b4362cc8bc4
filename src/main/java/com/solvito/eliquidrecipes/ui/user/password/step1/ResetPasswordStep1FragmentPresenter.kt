/*
 * Sends the reset request for an address and maps the server's reply code to one view callback.
 * init must run before sendResetEmail, because it fills both injected fields and registers the
 * view state as a network listener. The address is kept in email so the success callback can pass
 * it to step two.
 */
package com.solvito.eliquidrecipes.ui.user.password.step1

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.DefaultResponse

import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class ResetPasswordStep1FragmentPresenter : MvpPresenter<ResetPasswordStep1FragmentView>() {

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var connectionManager: NetworkMonitor

    private var email: String = ""

    fun init() {
        ELPApp.component.inject(this)
        connectionManager.addListener(getViewState())
    }

    fun sendResetEmail(email: String) {
        this.email = email

        // The request runs on the io scheduler and its result arrives on the main thread. Failures
        // go to connectionManager.handleError, not to the view.
        apiService.requestPasswordReset(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1{response -> handleResponse(response!!)},
                        Action1 { error -> connectionManager.handleError(error) }
                )
    }

    private fun handleResponse(response: DefaultResponse) {
        // For example, 200 leads to onEmailSent, 404 to onInvalidEmail, and any other code, such
        // as 500, to onErrorEmailSend.
        when (response.code) {
            200 -> viewState.onEmailSent(email)
            404 -> viewState.onInvalidEmail()
            else -> viewState.onErrorEmailSend()
        }
    }

}

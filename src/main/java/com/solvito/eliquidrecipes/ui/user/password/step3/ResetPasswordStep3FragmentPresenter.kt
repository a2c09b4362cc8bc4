/*
 * Sends the new password for a reset: init injects dependencies, registers the view state as a
 * network listener and stores the email and code from the arguments, so init must run before
 * changePassword. The request runs on the IO scheduler, and its result is observed on the main
 * thread. Both outcome paths first hide progress and re-enable the button. A response is then
 * mapped to exactly one view outcome, while a thrown failure goes to the network monitor.
 */
package com.solvito.eliquidrecipes.ui.user.password.step3

import android.os.Bundle
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import com.solvito.eliquidrecipes.utils.Md5Utils
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

class ResetPasswordStep3FragmentPresenter : MvpPresenter<ResetPasswordStep3FragmentView>() {

    private var email = ""
    private var securityCode = ""

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var connectionManager: NetworkMonitor

    fun init(arguments: Bundle) {
        ELPApp.getComponent().inject(this)

        // The view state is registered rather than the fragment, so network callbacks reach the
        // view through queued commands.
        connectionManager.addListener(viewState)

        email = arguments.getString("email")!!
        securityCode = arguments.getString("security_code")!!
    }

    fun changePassword(password: String) {
        viewState.showProgressBar(true)
        viewState.setDoneButtonEnabled(false)

        // Only the password is MD5-hashed before sending; email and code go as stored.
        apiService.resetPasswordWithCode(email, securityCode, Md5Utils.md5(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Action1 {
                            this.handleResponse(it!!)
                        },
                        Action1 {
                            this.handleError(it)
                        }
                )
    }

    private fun handleResponse(response: DefaultResponse) {
        viewState.showProgressBar(false)
        viewState.setDoneButtonEnabled(true)

        // 200 means success; 400 with a non-null action means a bad code; anything else, e.g. 400
        // without action or 500, is a generic error.
        if (response.code == 200)
            viewState.onPasswordChanged()
        else if (response.code == 400 && response.action != null)
            viewState.onInvalidCode()
        else
            viewState.onError()
    }

    private fun handleError(e: Throwable) {
        viewState.showProgressBar(false)
        viewState.setDoneButtonEnabled(true)

        // Failures never reach onError here; reporting them is left to NetworkMonitor.
        connectionManager.handleError(e)
    }
}

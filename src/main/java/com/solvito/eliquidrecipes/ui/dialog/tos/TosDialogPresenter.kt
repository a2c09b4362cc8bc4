package com.solvito.eliquidrecipes.ui.dialog.tos

import android.content.SharedPreferences
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.utils.TokenUploader
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@InjectViewState
class TosDialogPresenter : MvpPresenter<TosDialogView>() {

    @Inject
    internal lateinit var apiService: ApiService

    @Inject
    internal lateinit var userSession: SessionManager

    @Inject
    internal lateinit var preferences: SharedPreferences

    /**
     * Must run before acceptTos or declineTos, because every injected field is lateinit and would
     * throw if read first.
     */
    fun inject() {
        ELPApp.getComponent().inject(this)
    }

    /**
     * The session flag and the "tos" preference are set before the request, so they stay set even
     * if the server call fails; the dialog closes only on success.
     */
    fun acceptTos() {
        userSession.user.settings.isTos = true
        preferences.edit().putBoolean("tos", true).apply()

        apiService.updateTermsAccepted(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState.close() }, AcceptErrorHandler)
    }

    /**
     * The preference is written first either way; token upload, logout and closing happen only
     * after the server confirms the decline.
     */
    fun declineTos() {
        preferences.edit().putBoolean("tos", false).apply()
        apiService.updateTermsAccepted(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ v ->
                    // The push token is cleared on the server while the session still holds the account.
                    TokenUploader().uploadToken("") {
                        userSession.logout()
                        viewState.close()
                    }
                }, DeclineErrorHandler);
    }

}

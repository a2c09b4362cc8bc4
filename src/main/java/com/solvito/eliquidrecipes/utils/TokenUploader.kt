/*
 * Sends a new push token to the server together with the previously stored one, and keeps the new
 * token in the session. Dependencies are injected on construction, so the application component
 * must already exist. The request runs on an IO thread and reports on the main thread.
 */
package com.solvito.eliquidrecipes.utils

import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import javax.inject.Inject

class TokenUploader {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var userSession: SessionManager

    init {
        ELPApp.getComponent().inject(this)
    }

    /**
     * onDone runs on the main thread once the upload has succeeded or finally failed.
     */
    @JvmOverloads
    fun uploadToken(newToken: String, onDone: () -> Unit = {}) {
        // Read before the overwrite below so the server receives both; an empty new token leaves
        // the stored one unchanged.
        val oldToken = userSession.gcmToken
        if (newToken.length > 0) {
            userSession.gcmToken = newToken
        }
        apiService.refreshToken(oldToken, newToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .doAfterTerminate { onDone() }
                .subscribe(SuccessHandler, ErrorHandler)

    }

    object SuccessHandler: Action1<DefaultResponse?> {
        override fun call(response: DefaultResponse?) {
            response?.let { onSuccess(it) }
        }

        fun onSuccess(response: DefaultResponse) {
        }
    }

    object ErrorHandler: Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            throwable?.let { onError(it) }
        }

        fun onError(throwable: Throwable) {
        }
    }
}

/*
 * Backs the sign-up screen: it checks whether a user name or email is free, decides when sign-up
 * may be enabled, and registers the account. Each network call runs on the io scheduler and
 * delivers on the main thread, and every outcome reaches the screen through viewState commands.
 * inject must be called before any request, since the four injected services are lateinit. A
 * successful registration stores the user in the database and the session, logs an Answers event
 * and finishes the screen.
 */
package com.solvito.eliquidrecipes.ui.user.signup

import android.content.SharedPreferences

import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.answers.SignUpEvent
import com.crashlytics.android.answers.Answers
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.utils.Md5Utils

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import java.io.IOException

import javax.inject.Inject

class SignUpActivityPresenter : MvpPresenter<SignUpActivityView>() {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var database: DatabaseDefinition

    @Inject
    lateinit var userSession: SessionManager

    @Inject
    lateinit var preferences: SharedPreferences

    fun inject() {
        ELPApp.getComponent().inject(this)
    }

    fun checkUserName(name: String) {
        viewState.setNameProgressVisible(true)
        apiService.checkUsernameAvailable(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<DefaultResponse?> { onUserNameChecked(it!!) },
                        Action1<Throwable> { onCheckError(it) })
    }

    private fun onUserNameChecked(response: DefaultResponse) {
        viewState.setNameProgressVisible(false)
        // Only code 200 counts as available; any other code marks the name taken.
        if (response.code == 200) {
            viewState.markUserNameValid()
        } else {
            viewState.markUserNameInvalid()
        }
    }

    fun checkEmailAvailability(email: String) {
        viewState.setEmailProgressVisible(true)
        apiService.checkEmailAvailable(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<DefaultResponse?> { onEmailChecked(it!!) },
                        Action1<Throwable> { onCheckError(it) })
    }

    private fun onEmailChecked(response: DefaultResponse) {
        viewState.setEmailProgressVisible(false)
        if (response.code == 200) {
            viewState.markEmailValid()
        } else {
            viewState.markEmailInvalid()
        }
    }

    private fun onCheckError(throwable: Throwable) {
        // Both checks and sign-up share this method, so both field spinners are hidden whatever
        // failed. Only IOException reaches onNetworkError; any other error just stops the spinners
        // and leaves the field unmarked.
        viewState.setNameProgressVisible(false)
        viewState.setEmailProgressVisible(false)
        if (throwable is IOException) {
            viewState.onNetworkError()
        }
    }

    fun updateSignUpEnabled(nameValid: Boolean, emailValid: Boolean, password: String, conformPassword: String) {
        // Example: "abc" and "abc" with both flags true enables; "abc" and "abd", or two empty
        // strings, disable.
        val enabled = nameValid && emailValid && password.length > 0 && conformPassword.length > 0 && password == conformPassword
        viewState.setSignUpEnabled(enabled)
    }

    fun signUp(userName: String, email: String, password: String) {
        // Disabled first so the button cannot start a second request while this one runs.
        viewState.setSignUpEnabled(false)
        viewState.setProgressVisible(true)
        // Only this hash, not the typed password, is passed to registerUser.
        val passwordHash = Md5Utils.md5(password)
        apiService.registerUser(userName, email, true, passwordHash)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<User?> { saveUserAndFinish(it!!) },
                        Action1<Throwable> {
                            // Undoes the state set at the start so the user can try again.
                            viewState.setProgressVisible(false)
                            viewState.setSignUpEnabled(true)
                            onCheckError(it)
                        })
    }

    private fun saveUserAndFinish(user: User) {
        // A user without an email counts as a failed registration even though the request itself
        // succeeded.
        if (user.email == null) {
            onSignUpFailed()
            return
        }

        val userPersister = UserPersister(database)
        userPersister.saveUser(user)
        saveUserSession(user)
        // Progress stays visible here because finishWithSuccess closes the screen.
        Answers.getInstance().logSignUp(SignUpEvent().putMethod("Default").putSuccess(true))
        viewState.finishWithSuccess()
    }

    private fun onSignUpFailed() {
        viewState.setProgressVisible(false)
        viewState.setSignUpEnabled(true)
        Answers.getInstance().logSignUp(SignUpEvent().putMethod("Default").putSuccess(false))
        viewState.showRegistrationError()
    }

    private fun saveUserSession(user: User) {
        // The auth token comes first: saving the user starts the push token upload, which needs it.
        userSession.authToken = user.token
        userSession.saveUser(user)
    }

}

/*
 * Holds the edit-profile logic behind the view commands. loadProfile injects the dependencies and
 * registers the view state with the network monitor, so it must run before any other call. Name
 * checks and profile updates go to ApiService on the io scheduler and report back on the main
 * thread. pendingAction and the cached inputs let retry replay whichever request was started last.
 * A successful update is written to the local database and then to the session before the view is
 * told to finish.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.DefaultResponse
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@InjectViewState
class EditProfileActivityPresenter : MvpPresenter<EditProfileActivityView>() {

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var database: DatabaseDefinition
    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var connectionManager: NetworkMonitor

    // Request to repeat on retry: 0 - name check, 1 - save, 2 - profile update
    private var pendingAction: Int = 0
    /**
     * These hold the inputs of the last checkNameAvailable or saveProfile call, so that retry can
     * resend them.
     */
    private var userName: String? = null
    private var password: String? = null
    private var confirmPassword: String? = null

    // ------------------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------------------

    fun loadProfile() {
        ELPApp.getComponent().inject(this)
        // This is paired with removeListener in onDestroy.
        connectionManager.addListener(viewState)

        val user = userSession.user
        viewState.setUserName(user.name)
        viewState.setEmail(user.email)
    }

    fun checkNameAvailable(userName: String) {
        this.userName = userName
        // An unchanged name is reported available at once, without a request.
        if (userName != userSession.user.name) {
            viewState.showProgressBarName(true)

            pendingAction = 0
            apiService.checkUsernameAvailable(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { response -> handleResponse(response!!) },
                    { error -> handleError(error) }
            )
        } else {
            viewState.onNameAvailable()
        }
    }

    private fun handleResponse(response: DefaultResponse) {
        viewState.showProgressBarName(false)

        // Only code 200 counts as available; any other code marks the name as not available.
        if (response.code == 200) viewState.onNameAvailable()
        else viewState.onNameNotAvailable()
    }

    private fun handleError(e: Throwable) {
        viewState.showProgressBarName(false)
        viewState.showProgressBar(false)

        // Both spinners are hidden because the same handler serves the name check, the check
        // before saving and the update.
        connectionManager.handleError(e)
    }

    fun passwordsMatch(password: String, confirmPassword: String): Boolean {
        val equals = password == confirmPassword
        viewState.setSaveButtonEnabled(equals)
        return equals
    }

    fun saveProfile(userName: String, password: String, confirmPassword: String) {
        this.userName = userName
        this.password = password
        this.confirmPassword = confirmPassword

        // Mismatched passwords fail at once. Equal empty passwords with the session name cancel
        // without a request. Otherwise the update is sent, and the name is checked first if it
        // differs from the session name; for example, an unchanged name with passwords "x" and "x"
        // goes straight to requestProfileUpdate.
        if (password == confirmPassword) {
            if (password.isEmpty()) {
                if (userName == userSession.user.name) {
                    viewState.onSaveCancel()
                    return
                }
            }

            // Save stays disabled while the request runs, until a view callback enables it again.
            viewState.setSaveButtonEnabled(false)

            pendingAction = 1
            if (userName == userSession.user.name) {
                requestProfileUpdate(userName, password)
                return
            }
            apiService.checkUsernameAvailable(userName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { response ->
                        if (response!!.code == 200) {
                            requestProfileUpdate(userName, password)
                        } else viewState.onNameNotAvailable()
                    },
                    { error -> handleError(error) }
            )
        } else {
            viewState.setSaveButtonEnabled(false)
            viewState.onSaveFailed()
        }
    }

    private fun requestProfileUpdate(userName: String, password: String) {
        pendingAction = 2

        viewState.showProgressBar(true)

        // An empty or whitespace-only password is sent as an empty string, and any other password
        // is sent as its MD5 hash. For example, "   " is sent as "", while "abc" is hashed.
        var pass = ""
        if (password.trim().isNotEmpty()) pass = Md5Utils.md5(password)
        apiService.updateUser(userSession.user.id, userName, pass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { persistUser(it!!) },
                { error -> handleError(error) }
        )
    }

    private fun persistUser(user: User) {
        // The database write happens first and the session update second, and onUserSaved runs
        // last because it finishes the activity.
        UserPersister(database).saveUser(user)

        storeSession(user)

        viewState.onUserSaved()
    }

    private fun storeSession(user: User) {
        userSession.saveUser(user)
        // The token comes from the returned user and replaces the stored one.
        userSession.authToken = user.token
    }

    fun retry() {
        when(pendingAction) {
            // Each branch replays with the inputs cached by the call that set pendingAction.
            0 -> checkNameAvailable(userName!!)
            1 -> saveProfile(userName!!, password!!, confirmPassword!!)
            2 -> requestProfileUpdate(userName!!, password!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }
}

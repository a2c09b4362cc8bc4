/*
 * Loads a user's followers or follows from ApiService and pushes the result to the view through
 * viewState. loadFromIntent must run first: it injects apiService and connectionManager, registers
 * viewState as a network listener, reads the extras and starts the first request. Each request
 * shows the spinner, runs on the IO scheduler, and on the main thread either hides the spinner and
 * sets users, or hides it and hands the error to connectionManager.
 */
package com.solvito.eliquidrecipes.ui.user.list

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.User
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject

@InjectViewState
class UsersActivityPresenter : MvpPresenter<UsersActivityView>() {
    companion object

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var connectionManager: NetworkMonitor

    private var userId: Long = 0
    private var type: Int = 0

    // 0 = follows, 1 = followers; picks what reload() requests again
    private var loadMode: Int = 0

    fun loadFromIntent(intent: Intent) {
        // Injection happens here, not at construction, so calling reload before this throws
        // UninitializedPropertyAccessException on the lateinit fields.
        ELPApp.component.inject(this)
        connectionManager.addListener(viewState)

        userId = intent.getLongExtra("id", 0)
        type = intent.getIntExtra("type", 0)

        // A type of 0, or a missing extra, loads followers; any other value, e.g. 1, loads follows
        // and sets the follows title.
        if (type == 0) {
            loadFollowers()
            viewState.setTitle(R.string.followers)
        } else {
            loadFollowing()
            viewState.setTitle(R.string.follows)
        }
    }

    fun reload() {
        when (loadMode) {
            0 -> loadFollowing()
            1 -> loadFollowers()
        }
    }

    private fun loadFollowers() {
        viewState.showProgressBar(true)
        loadMode = 1
        apiService.getFollowers(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showUsers(it!!) }, { viewState.showProgressBar(false); connectionManager.handleError(it) })
    }

    private fun loadFollowing() {
        viewState.showProgressBar(true)
        loadMode = 0
        apiService.getFollows(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showUsers(it!!) }, { viewState.showProgressBar(false); connectionManager.handleError(it) })
    }

    private fun showUsers(users: List<User>) {
        viewState.showProgressBar(false)
        viewState.setUsers(users)
    }

    override fun onDestroy() {
        super.onDestroy()
        connectionManager.removeListener(viewState)
    }
}

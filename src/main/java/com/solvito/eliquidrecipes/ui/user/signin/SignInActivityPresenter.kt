/*
 * Drives sign-in: it enables the button only when both fields are non-blank, MD5-hashes the
 * password and calls the login API on the io scheduler, observing on the main thread. A login that
 * returns a user with an email persists the user and session, syncs catalogs, then recipes, and
 * only then tells the view to finish. Each sync passes control on after both success and error, so
 * a failed sync never blocks finishing. The view is registered as a network listener for the
 * presenter's lifetime, and login errors go to NetworkMonitor.
 */
package com.solvito.eliquidrecipes.ui.user.signin

import android.util.Log
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Method
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Catalog
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Recipe_Table
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.storage.RecipeStorage
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class SignInActivityPresenter : MvpPresenter<SignInActivityView>() {

    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition
    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var connectionManager: NetworkMonitor

    init {
        // Injection has to come first, or reading the lateinit connectionManager on the next line
        // throws.
        ELPApp.getComponent().inject(this)
        connectionManager.addListener(viewState)
    }

    fun validateFields(name: String, pass: String) {
        // For example, name "  " with pass "x" gives false, so the button stays disabled.
        val enabled = !name.isNullOrBlank() && !pass.isNullOrBlank()
        viewState.setSignInButtonEnabled(enabled)
    }

    fun signIn(name: String, pass: String) {
        // Progress is shown and the button disabled to block repeat submits while the request
        // runs. The error path and onLoginFailed restore both.
        viewState.setProgressVisible(true)
        viewState.setSignInButtonEnabled(false)
        // The password goes to the server only as its MD5 hash.
        val passMd5 = Md5Utils.md5(pass)
        // set the schedulers, then subscribe with a success and an error handler
        apiService.login(name, passMd5)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(rx.functions.Action1<User?> { onLoginSuccess(it!!) }, rx.functions.Action1<Throwable> {
                    // The login call has no retry, so the controls are restored for the user to
                    // try again.
                    viewState.setProgressVisible(false)
                    viewState.setSignInButtonEnabled(true)
                    connectionManager.handleError(it)
                })
    }

    private fun onLoginSuccess(user: User) {
        // A returned user without an email is treated as invalid credentials.
        if (user.email == null) {
            onLoginFailed()
            return
        }
        UserPersister(database).saveUser(user)
        saveUserSession(user)
        com.crashlytics.android.answers.Answers.getInstance().logLogin(com.crashlytics.android.answers.LoginEvent().putMethod("Default").putSuccess(true))
        // Order matters: catalogs first, then recipes, then finish. The progress bar stays visible
        // throughout.
        syncCatalogs { syncRecipes(user) { viewState.finishWithSuccess()
        } }
    }

    private fun syncRecipes(user: User, callback: () -> Unit) {
        // This picks the latest updated value among this user's recipes. When none is found, it
        // falls back to the literal text "null".
        val updated = SQLite.select(Method.max(Recipe_Table.updated).`as`("updated")).from(Recipe::class.java).where(Recipe_Table.user_id.eq(user.id)).querySingle()?.updated?.toString() ?: "null"
        // retry(3) resubscribes up to three times before the error handler runs. The handler still
        // invokes callback so sign-in completes.
        apiService.syncRecipes(updated).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).retry(3L).subscribe(rx.functions.Action1<MutableList<Recipe>?> {
            val recipeStorage = RecipeStorage(database)
            // callback waits until the storage save reports completion.
            recipeStorage.saveRecipes(it!!) {
                callback()
            }
        }, rx.functions.Action1<Throwable> { SyncRecipesErrorHandler.call(it); callback() })
    }

    private fun syncCatalogs(callback: () -> Unit) {
        apiService.getChildCatalogs(-1L).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).retry(3L).subscribe(rx.functions.Action1<MutableList<Catalog?>?> {
            // The catalog save is started asynchronously, and callback runs right after starting
            // it, not after the save finishes.
            database.beginTransactionAsync(FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(Catalog::class.java)).addAll(it!!).build()).execute()
            callback()
        }, rx.functions.Action1<Throwable> { SyncCatalogsErrorHandler.call(it); callback() })
    }

    /**
     * Restores the controls, logs a failed login event and shows the invalid-credentials toast.
     */
    private fun onLoginFailed() {
        viewState.setProgressVisible(false)
        viewState.setSignInButtonEnabled(true)
        com.crashlytics.android.answers.Answers.getInstance().logLogin(com.crashlytics.android.answers.LoginEvent().putMethod("Default").putSuccess(false))
        viewState.showInvalidCredentials()
    }

    private fun saveUserSession(user: User) {
        // The auth token comes first: saving the user starts the push token upload, which needs it.
        userSession.authToken = user.token
        userSession.saveUser(user)
    }

    /**
     * Only logs the error. Callers invoke their callback themselves afterwards.
     */
    private object SyncCatalogsErrorHandler : rx.functions.Action1<Throwable> {
        override fun call(e: Throwable) = logError(e)

        fun logError(e: Throwable) {
            Log.e("SyncCatalogs", "Couldn't sync catalogs", e)
        }
    }

    private object SyncRecipesErrorHandler : rx.functions.Action1<Throwable> {
        override fun call(e: Throwable) = logError(e)
        fun logError(e: Throwable) {
            Log.e("SyncRecipes", "Couldn't sync recipes", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the addListener in init, so the view is not notified after the presenter is
        // destroyed.
        connectionManager.removeListener(viewState)
    }
}

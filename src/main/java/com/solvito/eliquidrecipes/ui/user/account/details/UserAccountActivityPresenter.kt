/*
 * Presents a user profile screen: it works out which user to show from an intent, loads that user
 * from the API when online or from the local User table when offline, and pushes the fields to the
 * view state. Once a user is shown online, the tab chosen by selectedTab loads its list. Comments
 * and scores are cached until loadUser clears them. Most requests first record a code in
 * pendingAction, so that retryLastAction can replay them after connectionManager handles an error.
 * The view state listens to network changes from init until onDestroy.
 */
package com.solvito.eliquidrecipes.ui.user.account.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.arellomobile.mvp.MvpPresenter
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.tbruyelle.rxpermissions.RxPermissions
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.keyboard.NetworkMonitor
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Score
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.model.entity.User_Table
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.BitmapEditor
import com.solvito.eliquidrecipes.utils.FileUtils
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.utils.TokenUploader
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class UserAccountActivityPresenter : MvpPresenter<UserAccountActivityView>() {

    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var connectionManager: NetworkMonitor
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Zero means not yet resolved, and loadUserFromIntent replaces it with the session user's id.
     */
    private var userId: Long = 0
    /**
     * Null means not fetched. loadUser sets this back to null, so the next tab visit fetches it
     * again.
     */
    private var comments: List<Comment>? = null
    private var scores: List<Score>? = null
    // 0 recipes, 1 comments, 2 scores
    private var selectedTab: Int = 0
    // Action repeated by retryLastAction(): 0 user, 1 avatar, 2 recipes, 3 follow,
    // 4 session refresh, 5 comments, 6 scores
    private var pendingAction: Int = 0
    /**
     * Kept so that retry code 1 can run uploadAvatar again with the same uri, even a null one.
     */
    private var avatarUri: Uri? = null
    /**
     * Holds every page loaded so far, and is cleared only when a page 0 result arrives.
     */
    private val recipes = ArrayList<Recipe>()
    /**
     * Makes the content-view analytics event log once per presenter, not on every reload.
     */
    private var firstLoad = true

    init {
        // Must run before the next line, because connectionManager is lateinit and reading it
        // before injection throws.
        ELPApp.getComponent().inject(this)
        connectionManager.addListener(viewState)
    }

    fun logout() {
        // The push token is cleared on the server while the session still holds the account.
        TokenUploader().uploadToken("") {
            // Runs only inside the upload callback, so the session ends after the empty token has
            // been sent.
            userSession.logout()
            viewState.onLoggedOut(connectionManager.isOnline)
        }
    }

    /**
     * The id comes first from an "id" extra, otherwise from the last segment of the data URI, so
     * ".../user/42" gives 42. Parsing with Integer.parseInt means an id outside Int range throws
     * and is only logged.
     */
    fun loadUserFromIntent(intent: Intent) {
        if (intent.hasExtra("id")) {
            userId = intent.getLongExtra("id", 0)
        } else {
            val data = intent.dataString
            if (data != null) {
                try {
                    val userString = data.substring(data.lastIndexOf("/") + 1)
                    userId = Integer.parseInt(userString).toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        // A missing extra or an unreadable path leaves zero here, so the signed-in user's own
        // profile is shown.
        userId = if (userId == 0L) userSession.user.id else userId
        viewState.setUserId(userId)
        if (userId == userSession.user.id) {
            viewState.setAvatar(ImageUrls.getUserAvatarUrl(userSession.user))
            loadUser()
            viewState.isMyAccount(true)
        } else {
            // The cached row, if there is one, gives an avatar before the network answers.
            // querySingle returns null when the user was never stored.
            val user = SQLite.select().from(User::class.java).where(User_Table.id.eq(userId)).querySingle()
            viewState.setAvatar(ImageUrls.getUserAvatarUrl(user))
            loadUser()
            viewState.isMyAccount(false)
        }
    }

    /**
     * Sets pendingAction to 0, so a retry after a failed fetch runs this method again.
     */
    fun loadUser() {
        viewState.showProgressBar(true)
        comments = null
        scores = null
        pendingAction = 0
        if (connectionManager.isOnline) {
            apiService.getUser(userId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ this.showUser(it) }, { viewState.showProgressBar(false); connectionManager.handleError(it) })
        } else {
            // When offline, the stored row is used; a null result only hides the progress bar in
            // showUser.
            showUser((SQLite.select().from(User::class) where (User_Table.id eq userId)).querySingle())
        }
    }

    fun showCurrentUser() {
        showUser(userSession.user)
    }

    private fun showUser(user: User?) {
        viewState.showProgressBar(false)
        if (user == null) {
            return
        }
        // Every user shown is stored, which is what lets the offline branch and the avatar lookup
        // in loadUserFromIntent find this user later.
        UserPersister(database).saveUser(user)
        viewState.setAvatar(ImageUrls.getUserAvatarUrl(user))
        viewState.setName(user.name)
        viewState.setFollowers(user.followers)
        viewState.setFollows(user.follows)
        viewState.setRecipes(user.recipes)
        viewState.setComments(user.comments)
        viewState.setScores(user.scores)
        viewState.setFollowed(user.isFollowed)

        // Offline, the tab lists keep whatever they last showed.
        if (connectionManager.isOnline) {
            loadTabData(user)
        }
    }

    private fun loadTabData(user: User) {
        // Any selectedTab value other than 0 or 1 loads scores.
        when (selectedTab) {
            0 -> loadRecipes(0)
            1 -> loadComments()
            else -> loadScores()
        }

        if (firstLoad) {
            Answers.getInstance().logContentView(
                    ContentViewEvent()
                            .putContentName(user.name)
                            .putContentType("User")
                            .putContentId("user-" + user.id)
            )
            firstLoad = false
        }
    }

    fun uploadAvatar(uri: Uri?) {
        // Stored before any check, so a retry repeats the same failure or success.
        avatarUri = uri
        if (uri != null) {
            val file = FileUtils.getFile(context, uri)
            if (file.exists()) {

                val originalFilePath = file.path
                // The picked image is scaled to 400, sharpened and made grayscale. The result is
                // then saved under a name built from userId and recycled, so the bitmap must not
                // be used after this.
                val bitmap = BitmapEditor()
                        .loadFile(originalFilePath)
                        .edit()
                        .scaleTo(400)
                        .sharpen()
                        .grayscale()
                        .toBitmap()
                val newFile = FileUtils.saveBitmapToFile(userId.toString(), bitmap)
                bitmap.recycle()

                val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), newFile)
                // The part carries the edited file's content but the picked file's name.
                val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                pendingAction = 1

                apiService.uploadUserFile(body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { showSessionUser() },
                                { connectionManager.handleError(it) }
                        )
            } else {
                viewState.showImagePickerError()
            }
        } else {
            viewState.showImagePickerError()
        }
    }

    private fun showSessionUser() {
        viewState.setAvatar(ImageUrls.getUserAvatarUrl(userSession.user))
    }

    fun requestStoragePermission() {
        if (RxPermissions.getInstance(context).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewState.performSelectImage()
        } else {
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            { isPermitted -> if (isPermitted) viewState.performSelectImage() },
                            { viewState.showPermissionDenied() }
                    )
        }
    }

    /**
     * Page 0 replaces the list and higher pages append to it, 30 recipes a page. The progress bar
     * is hidden in addRecipes on success or in the error handler.
     */
    fun loadRecipes(page: Int) {
        viewState.showProgressBar(true)
        selectedTab = 0
        pendingAction = 2
        apiService.searchRecipesByUser(
                userId,
                30,
                page,
                "byDate",
                true,
                true,
                false,
                emptyArray()
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Clearing here, not before the request, keeps the old list on screen
                            // until the new one arrives.
                            if (page == 0) {
                                recipes.clear()
                            }
                            addRecipes(it!!.filterNotNull())
                        },
                        { viewState.showProgressBar(false); connectionManager.handleError(it) }
                )
    }

    /**
     * Appends to the stored list and sends the whole list again, not just the new page.
     */
    protected fun addRecipes(recipes: List<Recipe>) {
        this.recipes.addAll(recipes)
        viewState.setRecipesList(this.recipes)
        viewState.showProgressBar(false)
    }

    fun toggleFollow() {
        // A signed-out user is sent to login and no request is made.
        if (userSession.isLoggedIn) {
            pendingAction = 3
            apiService.followUser(userId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // refreshUserSession sets pendingAction to 4, so a later retry repeats the
                        // session refresh and not the follow. showUser also reloads the current
                        // tab.
                        refreshUserSession()
                        showUser(it)
                    }, { connectionManager.handleError(it) })
        } else {
            viewState.openLoginScreen()
        }
    }

    /**
     * Signs in again with the stored name and hash to replace the session user, which updates
     * follow counts. Errors are ignored.
     */
    private fun refreshUserSession() {
        if (userSession.isLoggedIn) {
            pendingAction = 4
            apiService.login(userSession.user.name, userSession.user.hash)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ user -> userSession.user = user!! }, {})
        }
    }

    fun loadComments() {
        selectedTab = 1
        if (comments == null) {
            pendingAction = 5
            apiService.getCommentThread(userId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Comments are sorted oldest first by updated, while scores below are
                        // sorted newest first.
                        it!!.sortWith(Comparator { o1, o2 -> o1.updated.compareTo(o2.updated) })
                        comments = it
                        viewState.setCommentsList(it)
                    }, { connectionManager.handleError(it) })
        } else {
            // Uses the cache without a request, so pendingAction keeps its previous code.
            viewState.setCommentsList(comments!!)
        }
    }

    fun loadScores() {
        selectedTab = 2
        if (scores == null) {
            pendingAction = 6
            apiService.getScores(userId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        it!!.sortWith(Comparator { o1, o2 -> o2.updated.compareTo(o1.updated) })
                        scores = it
                        viewState.setScoresList(it)
                    }, { connectionManager.handleError(it) })
        } else {
            viewState.setScoresList(scores!!)
        }
    }

    fun retryLastAction() {
        // A code outside 0 to 6 does nothing.
        when (pendingAction) {
            1 -> uploadAvatar(avatarUri)
            2 -> loadRecipes(0)
            3 -> toggleFollow()
            4 -> refreshUserSession()
            5 -> loadComments()
            6 -> loadScores()
            0 -> loadUser()
        }
    }

    fun loadMoreRecipes(currentPage: Int) {
        // Paging works only while the last recorded action is a recipe load. After a follow or a
        // switch to comments or scores, scroll paging is ignored until loadRecipes runs again.
        if (pendingAction == 2) {
            loadRecipes(currentPage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addListener call made in init.
        connectionManager.removeListener(viewState)
    }

    companion object {
    }
}

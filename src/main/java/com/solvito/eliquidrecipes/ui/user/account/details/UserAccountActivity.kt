/*
 * Shows a user's profile screen: a header with name, avatar and counters, and one list that
 * switches between the user's recipes, comments and scores. The activity only forwards clicks and
 * lifecycle events to UserAccountActivityPresenter, which calls back through the
 * UserAccountActivityView setters. Together, isOwnAccount and contentVisible decide which controls
 * and menu items show, so isMyAccount and switchMode both re-run the options menu after changing
 * them. resultCode records whether something changed here (a follow toggle or a picked avatar) and
 * is handed back to the caller on up navigation.
 */
package com.solvito.eliquidrecipes.ui.user.account.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Score
import com.solvito.eliquidrecipes.ui.recipe.list.adapter.RecipesListAdapter
import com.solvito.eliquidrecipes.ui.user.account.details.adapter.comments.CommentsListAdapter
import com.solvito.eliquidrecipes.ui.user.account.details.adapter.scores.ScoresListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.ui.widget.recyclerview.PageScrollListener
import com.solvito.eliquidrecipes.utils.BitmapEditor
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.showOrHide

import de.hdodenhof.circleimageview.CircleImageView

class UserAccountActivity : MvpNetworkActivity(), UserAccountActivityView {

    companion object {
        /**
         * Request codes tell results apart in onActivityResult, so each value must stay distinct
         * from the others.
         */
        private const val REQUEST_UPDATE_USER = 101
        private const val REQUEST_EDIT_USER = 1000
        private const val REQUEST_SIGN_IN = 100
        private const val REQUEST_OPEN_RECIPE = 400
        private const val REQUEST_OPEN_USERS = 900

        /**
         * Same value as the platform's Activity.RESULT_OK (-1), so results from standard
         * activities such as the image picker compare equal to it.
         */
        private const val RESULT_OK = -1
        /**
         * Shares the value 100 with REQUEST_SIGN_IN, but one is a result code and the other a
         * request code, so they never meet in one comparison.
         */
        private const val RESULT_LOGOUT = 100
    }

    /**
     * Declared lateinit and filled by the generated PresentersBinder; reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: UserAccountActivityPresenter

    /**
     * Stays 0 until setUserId is called; the followers and follows handlers pass whatever value it
     * holds at click time.
     */
    private var userId: Long = 0

    /**
     * Non-null only while the recipes list is shown; the comments and scores setters reset it to
     * null, so the next setRecipesList builds a fresh adapter.
     */
    private var adapter: RecipesListAdapter? = null
    private lateinit var layoutManager: ExtendedLinearLayoutManager

    /**
     * Starts true, matching the "my account" title set in onCreate, until isMyAccount reports
     * otherwise.
     */
    private var isOwnAccount = true
    /**
     * False while switchMode hides the content; the edit and settings items and the photo button
     * then stay hidden even on one's own account.
     */
    private var contentVisible = true

    /**
     * Passed to setResult on up navigation. It starts at 0 (the platform's RESULT_CANCELED value)
     * and becomes RESULT_OK after a follow toggle or a picked avatar.
     */
    private var resultCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.solvito.eliquidrecipes.R.layout.activity_user_account)
        ButterKnife.bind(this)

        val toolbar = findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        title = HtmlUtils.fromHtml("<b>${getString(com.solvito.eliquidrecipes.R.string.my_account)}</b>")

        val recyclerView = findViewById<RecyclerView>(AppResources.ViewIds.list)!!

        recyclerView.addItemDecoration(DividerItemDecoration(this, com.solvito.eliquidrecipes.R.drawable.divider_simple))
        layoutManager = ExtendedLinearLayoutManager(this)
        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.layoutManager = layoutManager
        // The scroll listener reports an index, and the presenter loads the next page of recipes
        // from that index.
        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.addOnScrollListener(PageScrollListener(findViewById(AppResources.ViewIds.list)!!, layoutManager) { index -> presenter.loadMoreRecipes(index) })

        val refreshLayout = findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!
        // Pull-to-refresh is turned off, so the layout only shows the spinner driven by
        // showProgressBar.
        refreshLayout.isEnabled = false

        // Runs last, because the presenter may call back into the views set up above.
        presenter.loadUserFromIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.solvito.eliquidrecipes.R.menu.user_account, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Edit and settings need both an own account and visible content; logout needs only an own
        // account, so it stays reachable while content is hidden.
        menu.findItem(com.solvito.eliquidrecipes.R.id.edit).isVisible = isOwnAccount && contentVisible
        menu.findItem(com.solvito.eliquidrecipes.R.id.settings).isVisible = isOwnAccount && contentVisible
        menu.findItem(com.solvito.eliquidrecipes.R.id.logout).isVisible = isOwnAccount
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Reports the recorded resultCode: RESULT_OK (-1) after a follow toggle or avatar
                // pick, otherwise 0.
                setResult(resultCode)
                supportFinishAfterTransition()
                true
            }
            com.solvito.eliquidrecipes.R.id.edit -> {
                Navigator.openEditProfile(this)
                true
            }
            com.solvito.eliquidrecipes.R.id.settings -> {
                Navigator.openSettings(this)
                true
            }
            com.solvito.eliquidrecipes.R.id.logout -> {
                presenter.logout()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @OnClick(com.solvito.eliquidrecipes.R.id.changePhoto)
    internal fun onChangePhotoClick() {
        presenter.requestStoragePermission()
    }

    @OnClick(com.solvito.eliquidrecipes.R.id.recipes)
    internal fun onRecipesClick() {
        // Index 0 starts the recipes list from its first page.
        presenter.loadRecipes(0)
    }

    @OnClick(com.solvito.eliquidrecipes.R.id.comments)
    internal fun onCommentsClick() {
        presenter.loadComments()
    }

    @OnClick(com.solvito.eliquidrecipes.R.id.scores)
    internal fun onScoresClick() {
        presenter.loadScores()
    }

    @OnClick(com.solvito.eliquidrecipes.R.id.followersContainer)
    internal fun onFollowersClick() {
        // Passes mode 0 from the followers container and mode 1 from the follows container.
        Navigator.openUsers(this, userId, 0)
    }

    @OnClick(com.solvito.eliquidrecipes.R.id.followsContainer)
    internal fun onFollowsClick() {
        Navigator.openUsers(this, userId, 1)
    }

    @OnClick(com.solvito.eliquidrecipes.R.id.follow)
    internal fun onFollowClick() {
        presenter.toggleFollow()
        // Set right after delegating to the presenter, so up navigation then returns RESULT_OK.
        resultCode = RESULT_OK
    }

    override fun onLoggedOut(finish: Boolean) {
        // When finish is true, the activity closes with RESULT_OK. Otherwise it reports
        // RESULT_LOGOUT and opens the splash screen without finishing itself here.
        if (finish) {
            setResult(RESULT_OK)
            finish()
        } else {
            setResult(RESULT_LOGOUT)
            Navigator.openSplash(this)
        }
    }

    override fun setName(name: String) {
        findViewById<TextView>(AppResources.ViewIds.name)!!.text = name
    }

    override fun setAvatar(avatar: String?) {
        if (avatar != null) {
            // Drops Picasso's cached copy, so a new avatar stored under the same address is
            // fetched again.
            Picasso.get().invalidate(avatar)
            val target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    findViewById<CircleImageView>(AppResources.ViewIds.userAvatar)!!.setImageBitmap(bitmap)
                    // The header background uses the same bitmap, resized to 300, then blurred and
                    // tinted.
                    findViewById<ImageView>(AppResources.ViewIds.back)!!.setImageBitmap(BitmapEditor().startEdit(bitmap).resize(300).blur().tint().build())
                }

                // Nothing is drawn on failure, so both views keep whatever image they already had.
                override fun onBitmapFailed(exception: Exception, errorDrawable: Drawable) {}

                override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
            }
            // Picasso keeps only a weak reference to a Target, so the view tag holds this one
            // strongly until the load ends.
            findViewById<CircleImageView>(AppResources.ViewIds.userAvatar)!!.tag = target
            Picasso.get().load(avatar)
                    .error(com.solvito.eliquidrecipes.R.drawable.no_user_photo)
                    .placeholder(com.solvito.eliquidrecipes.R.drawable.no_user_photo)
                    .into(target)
        }
    }

    override fun setFollowers(count: Int) {
        findViewById<TextView>(AppResources.ViewIds.followers)!!.text = count.toString()
        // A count of zero disables the container, so clicking it does not open an empty user list.
        findViewById<LinearLayout>(AppResources.ViewIds.followersContainer)!!.isEnabled = count > 0
    }

    override fun setFollows(count: Int) {
        findViewById<TextView>(AppResources.ViewIds.follows)!!.text = count.toString()
        findViewById<LinearLayout>(AppResources.ViewIds.followsContainer)!!.isEnabled = count > 0
    }

    override fun setRecipes(count: Int) {
        findViewById<TextView>(AppResources.ViewIds.recipes)!!.text = count.toString()
    }

    override fun setComments(count: Int) {
        findViewById<TextView>(AppResources.ViewIds.comments)!!.text = count.toString()
    }

    override fun setScores(count: Int) {
        findViewById<TextView>(AppResources.ViewIds.scores)!!.text = count.toString()
    }

    override fun showProgressBar(show: Boolean) {
        // Posted to the view's queue, so the change runs on the UI thread after any pending
        // layout.
        findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.post { findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.isRefreshing = show }
    }

    override fun performSelectImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // The chosen image comes back in onActivityResult under REQUEST_UPDATE_USER.
        startActivityForResult(intent, REQUEST_UPDATE_USER)
    }

    override fun showPermissionDenied() {
        Toast.makeText(this, getString(com.solvito.eliquidrecipes.R.string.pick_permission_is_required), Toast.LENGTH_SHORT).show()
    }

    override fun setRecipesList(recipes: List<Recipe>) {
        // Only the first call hands recipes to a new adapter. Later calls just notify the existing
        // adapter and do not pass it the new list.
        if (adapter == null) {
            adapter = RecipesListAdapter(this, getMvpDelegate(), recipes)
            findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun isMyAccount(my: Boolean) {
        isOwnAccount = my
        title = if (my) HtmlUtils.fromHtml("<b>${getString(com.solvito.eliquidrecipes.R.string.my_account)}</b>") else HtmlUtils.fromHtml("<b>${getString(com.solvito.eliquidrecipes.R.string.user_account)}</b>")
        // The photo button needs an own account and visible content, the same rule switchMode
        // applies; the follow button shows only for other users.
        findViewById<ImageButton>(AppResources.ViewIds.changePhoto)!!.showOrHide(my && contentVisible)
        findViewById<TextView>(AppResources.ViewIds.follow)!!.showOrHide(!my)

        invalidateOptionsMenu()
    }

    override fun setFollowed(followed: Boolean) {
        findViewById<TextView>(AppResources.ViewIds.follow)!!.setText(if (followed) com.solvito.eliquidrecipes.R.string.unfollow else com.solvito.eliquidrecipes.R.string.follow)
        findViewById<TextView>(AppResources.ViewIds.follow)!!.setCompoundDrawablesWithIntrinsicBounds(if (followed) com.solvito.eliquidrecipes.R.drawable.ic_unfollow else com.solvito.eliquidrecipes.R.drawable.ic_follow, 0, 0, 0)
    }

    override fun openLoginScreen() {
        Navigator.openSignIn(this)
    }

    override fun setUserId(id: Long) {
        this.userId = id
    }

    override fun setCommentsList(comments: List<Comment>) {
        // Clearing the recipes adapter makes the next setRecipesList build a new one instead of
        // notifying an adapter that is no longer attached.
        adapter = null
        val commentsAdapter = CommentsListAdapter(this, getMvpDelegate(), comments)
        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter = commentsAdapter
    }

    override fun setScoresList(scores: List<Score>) {
        adapter = null
        val scoresAdapter = ScoresListAdapter(this, getMvpDelegate(), scores)
        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter = scoresAdapter
    }

    override fun showImagePickerError() {
        Toast.makeText(this, getString(com.solvito.eliquidrecipes.R.string.pickerError), Toast.LENGTH_LONG).show()
    }

    /**
     * The resultCode parameter shadows the field, so the field is written as this.resultCode
     * below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancel, is ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_UPDATE_USER -> {
                    // Without returned data nothing is uploaded, and resultCode keeps its previous
                    // value.
                    data?.let {
                        this.resultCode = RESULT_OK
                        presenter.uploadAvatar(data.data)
                    }
                }
                REQUEST_EDIT_USER -> {
                    presenter.showCurrentUser()
                    // Redraws whichever of the three list adapters is currently attached.
                    if (findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter != null) {
                        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.adapter?.notifyDataSetChanged()
                    }
                }
                // Returning from a recipe, a user list or sign-in reloads the whole user.
                REQUEST_OPEN_RECIPE -> presenter.loadUser()
                REQUEST_OPEN_USERS -> presenter.loadUser()
                REQUEST_SIGN_IN -> presenter.loadUser()
            }
        }
    }

    override fun onRetry() {
        presenter.retryLastAction()
    }

    override fun switchMode(show: Boolean) {
        super.switchMode(show)

        findViewById<RecyclerView>(AppResources.ViewIds.list)!!.showOrHide(show)
        findViewById<ImageButton>(AppResources.ViewIds.changePhoto)!!.showOrHide(isOwnAccount && show)
        findViewById<LinearLayout>(AppResources.ViewIds.relations)!!.showOrHide(show)
        findViewById<LinearLayout>(AppResources.ViewIds.activity)!!.showOrHide(show)
        val params = findViewById<CollapsingToolbarLayout>(AppResources.ViewIds.ctlLayout)!!.layoutParams as AppBarLayout.LayoutParams
        // With flags set to 0, the app bar no longer scrolls or collapses while the content is
        // hidden.
        params.scrollFlags = if (show) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED else 0
        findViewById<CollapsingToolbarLayout>(AppResources.ViewIds.ctlLayout)!!.layoutParams = params
        // Stored before invalidateOptionsMenu, so onPrepareOptionsMenu sees the new value.
        contentVisible = show

        invalidateOptionsMenu()
    }
}

/*
 * Screen for editing the signed-in user's name and password, with the email shown next to them.
 * ButterKnife text and focus listeners pass field contents to the presenter, which answers through
 * the view methods here. Those methods set the shared saveEnabled flag, and invalidating the
 * options menu makes onPrepareOptionsMenu copy the flag to the save item. Losing the network shows
 * a persistent snackbar that is dismissed on reconnect. The screen finishes with RESULT_OK after a
 * save, or with RESULT_CANCELED when nothing changed.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.snackbar.Snackbar
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.showOrHide

class EditProfileActivity : MvpNetworkActivity(), EditProfileActivityView {

    @InjectPresenter
    lateinit var presenter: EditProfileActivityPresenter

    /**
     * Only onPrepareOptionsMenu reads this flag. Change it through setSaveButtonEnabled so that
     * the menu is rebuilt.
     */
    private var saveEnabled: Boolean = false

    private var networkSnackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        ButterKnife.bind(this)

        val toolbar = findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear)
        supportActionBar?.title = HtmlUtils.fromHtml("<b>" + getString(R.string.edit_profile) + "</b>")

        // Pull-to-refresh is turned off, so this layout serves only as the progress spinner that
        // showProgressBar drives.
        findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.apply {
            isEnabled = false
        }

        // loadProfile must run before any other presenter call, because it performs the
        // presenter's dependency injection that the API and session calls rely on.
        presenter.loadProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.add_entity, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.item_save -> {
                // The raw, untrimmed field text is passed on, and the presenter decides whether to
                // cancel, update or fail.
                val userName = findViewById<EditText>(AppResources.ViewIds.userName)!!.text.toString()
                val userPass = findViewById<EditText>(AppResources.ViewIds.userPass)!!.text.toString()
                val userPassConfirm = findViewById<EditText>(AppResources.ViewIds.userConfirmPass)!!.text.toString()
                presenter.saveProfile(userName, userPass, userPassConfirm)
                return true
            }
            android.R.id.home -> {
                // Up leaves without setting a result and without saving.
                Navigator.finishAndHideKeyboard(this)
                return true
            }
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs after each invalidateOptionsMenu call, so the save item follows the latest
        // setSaveButtonEnabled value.
        menu.findItem(R.id.item_save).isEnabled = saveEnabled
        return super.onPrepareOptionsMenu(menu)
    }

    @OnFocusChange(R.id.userName)
    internal fun onNameFocusChanged(hasFocus: Boolean) {
        // The name is checked only when the field loses focus. A blank or whitespace-only name
        // disables save instead of asking the server.
        if (!hasFocus) {
            if (findViewById<EditText>(AppResources.ViewIds.userName)!!.text.toString().trim().isNotEmpty())
                presenter.checkNameAvailable(findViewById<EditText>(AppResources.ViewIds.userName)!!.text.toString())
            else
                setSaveButtonEnabled(false)
        }
    }

    @OnTextChanged(R.id.userName)
    internal fun onNameChanged() {
        // Each keystroke enables save for any non-blank name. This overrides an earlier
        // not-available result until the next focus loss checks the name again.
        setSaveButtonEnabled(findViewById<EditText>(AppResources.ViewIds.userName)!!.text.toString().trim().isNotEmpty())
    }

    @OnTextChanged(R.id.userPass)
    internal fun onPasswordChanged() {
        validatePasswordFields()
    }

    @OnTextChanged(R.id.userConfirmPass)
    internal fun onConfirmPasswordChanged() {
        validatePasswordFields()
    }

    override fun onNetworkError(show: Boolean) {
        // Hide requests are ignored, and so are errors that arrive while a snackbar is visible, so
        // no second one is stacked. The indefinite snackbar stays until onNetworkConnected
        // dismisses it.
        if (!show || networkSnackbar?.isShown == true) return
        networkSnackbar = Snackbar.make(
                findViewById<EditText>(AppResources.ViewIds.userName)!!,
                getString(R.string.network_error),
                Snackbar.LENGTH_INDEFINITE
        )
        networkSnackbar?.show()
    }

    override fun onNetworkConnected() {
        super.onNetworkConnected()
        networkSnackbar?.dismiss()
    }

    override fun onRetry() {
        presenter.retry()
    }

    override fun onNameAvailable() {
        // The tag records the latest availability result on the field. After a positive result the
        // password check decides the save state, so mismatched passwords keep save disabled.
        findViewById<EditText>(AppResources.ViewIds.userName)!!.tag = true
        findViewById<EditText>(AppResources.ViewIds.userName)!!.setTextColor(Color.BLACK)
        validatePasswordFields()
    }

    override fun onNameNotAvailable() {
        findViewById<EditText>(AppResources.ViewIds.userName)!!.tag = false
        findViewById<EditText>(AppResources.ViewIds.userName)!!.setTextColor(Color.RED)
        setSaveButtonEnabled(false)
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        saveEnabled = enabled
        invalidateOptionsMenu()
    }

    override fun showProgressBarName(show: Boolean) {
        findViewById<ProgressBar>(AppResources.ViewIds.progressbarName)!!.showOrHide(show)
    }

    override fun showProgressBar(show: Boolean) {
        // The change is posted to the view's message queue instead of being set directly, so it
        // runs after any pending layout pass.
        findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.post { findViewById<SwipeRefreshLayout>(AppResources.ViewIds.refreshLayout)!!.isRefreshing = show }
    }

    override fun onUserSaved() {
        // By the time this runs, the presenter has already written the new user to the database
        // and the session.
        setResult(Activity.RESULT_OK)
        Navigator.finishAndHideKeyboard(this@EditProfileActivity)
    }

    // ------------------------------------------------------------------------------------
    // Internal methods
    // ------------------------------------------------------------------------------------

    private fun validatePasswordFields() {
        // The presenter enables save exactly when the two texts are equal, so two empty fields
        // also enable it.
        presenter.passwordsMatch(
                findViewById<EditText>(AppResources.ViewIds.userPass)!!.text.toString(),
                findViewById<EditText>(AppResources.ViewIds.userConfirmPass)!!.text.toString()
        )
    }

    override fun onSaveFailed() {
        Toast.makeText(this, getString(R.string.error_change_profile), Toast.LENGTH_LONG).show()
    }

    override fun setUserName(name: String) {
        findViewById<EditText>(AppResources.ViewIds.userName)!!.setText(name)
    }

    override fun setEmail(email: String) {
        findViewById<EditText>(AppResources.ViewIds.userEmail)!!.setText(email)
    }

    override fun onSaveCancel() {
        // This is reached when the name is unchanged and both passwords are empty, so no request
        // was sent.
        setResult(Activity.RESULT_CANCELED)
        Navigator.finishAndHideKeyboard(this@EditProfileActivity)
    }
}

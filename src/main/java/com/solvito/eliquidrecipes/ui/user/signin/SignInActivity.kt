/*
 * Runs the sign-in screen: it collects a user name and password and passes them to the presenter.
 * The presenter answers through the view methods to toggle the sign-in button, show or hide the
 * progress bar, show the invalid-credentials toast or finish with RESULT_OK. Edits to either field
 * trigger validation. Both a button click and a network retry resend whatever both fields hold at
 * that moment. Navigator closes the screen with the keyboard hidden and opens the sign-up and
 * reset-password screens.
 */
package com.solvito.eliquidrecipes.ui.user.signin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator

class SignInActivity : MvpNetworkActivity(), SignInActivityView {

    @InjectPresenter
    lateinit var presenter: SignInActivityPresenter

    /**
     * The view is looked up on each access, so it only works after setContentView, and the !!
     * throws if the layout lacks it.
     */
    val toolbar: View
        get() = findViewById(R.id.toolbar)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        // Binding must follow setContentView so the annotated click and text listeners attach to
        // the inflated views.
        ButterKnife.bind(this)
        setSupportActionBar(toolbar as Toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // A blank title keeps the toolbar free of text.
            setTitle("")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes the screen without setting a result.
            android.R.id.home -> {
                Navigator.finishAndHideKeyboard(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * This runs on every edit of either field and reads both fields, so the button state always
     * reflects both.
     */
    @OnTextChanged(R.id.userName, R.id.userPass)
    internal fun onFieldsChanged() = presenter.validateFields(findViewById<AppCompatEditText>(R.id.userName)!!.text.toString(), findViewById<AppCompatEditText>(R.id.userPass)!!.text.toString())

    @OnClick(R.id.signInButton)
    internal fun onSignInClick() = presenter.signIn(findViewById<AppCompatEditText>(R.id.userName)!!.text.toString(), findViewById<AppCompatEditText>(R.id.userPass)!!.text.toString())

    @OnClick(R.id.sign_up_button)
    internal fun onSignUpClick() = Navigator.openSignUp(this)

    @OnClick(R.id.forgot_password_button)
    internal fun onForgotPasswordClick() = Navigator.openResetPassword(this)

    override fun setSignInButtonEnabled(enabled: Boolean) {
        findViewById<AppCompatButton>(R.id.signInButton)!!.isEnabled = enabled
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        Navigator.finishAndHideKeyboard(this)
    }

    override fun showInvalidCredentials() {
        Toast.makeText(this, getString(R.string.invalid_credentials), Toast.LENGTH_LONG).show()
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<ProgressBar>(R.id.progressbar)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * This network retry repeats the last action as a sign-in with the current field contents.
     */
    override fun onRetry() {
        presenter.signIn(findViewById<AppCompatEditText>(R.id.userName)!!.text.toString(), findViewById<AppCompatEditText>(R.id.userPass)!!.text.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK coming back for request code 200 closes this screen as signed in. Any
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            this.finishWithSuccess()
        }
    }
}

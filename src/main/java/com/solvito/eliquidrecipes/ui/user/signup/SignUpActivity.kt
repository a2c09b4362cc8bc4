/*
 * Sign-up screen that collects a user name, an email and a password typed twice, and passes user
 * events to SignUpActivityPresenter, which answers through the view methods below. Leaving the
 * name or email field starts a server availability check. The mark methods store the result, true
 * or false, in that field's tag and color its text. Every input change and every mark calls
 * updateSignUpState, which asks the presenter whether sign-up may be enabled; the answer comes
 * back through setSignUpEnabled, where the terms checkbox has the final say.
 */
package com.solvito.eliquidrecipes.ui.user.signup

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator

class SignUpActivity : MvpNetworkActivity(), SignUpActivityView {

    val toolbar: View
        get() = findViewById<Toolbar>(R.id.toolbar)!!!!

    /**
     * Assigned from outside by the generated binder; reading it before that throws, as with any
     * lateinit property.
     */
    lateinit var presenter: SignUpActivityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)!!)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle("")

        // Fills the presenter's injected services; without this, its first network call would hit
        // unset lateinit fields.
        presenter.inject()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Closes the screen and hides the keyboard, then falls through to return true as
            // handled.
            android.R.id.home -> Navigator.finishAndHideKeyboard(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    @OnFocusChange(R.id.userName)
    internal fun onNameFocusChanged(hasFocus : Boolean) {
        // The name is re-checked on every focus loss, even when already marked valid.
        if (!hasFocus) {
            val userName = findViewById<EditText>(R.id.userName)!!
            presenter.checkUserName(userName.text.toString())
        }
    }

    @OnFocusChange(R.id.userEmail)
    internal fun onEmailFocusChanged(hasFocus : Boolean) {
        if (!hasFocus) {
            val email = findViewById<EditText>(R.id.userEmail)!!
            // Tag true means this address already passed the check, so no request is sent; null or
            // false re-checks.
            if (email.tag == null || !(email.tag as Boolean)) {
                presenter.checkEmailAvailability(email.text.toString())
            }
        }
    }

    @OnClick(R.id.tos)
    internal fun onTosClick() {
        Navigator.openTos(this)
    }

    @OnCheckedChanged(R.id.tosCheckbox)
    internal fun onTosChecked(checked: Boolean) {
        // Re-evaluates enablement because setSignUpEnabled reads this checkbox.
        updateSignUpState()
    }

    @OnTextChanged(R.id.userPass)
    internal fun onPasswordChanged() {
        updateSignUpState()
    }

    @OnTextChanged(R.id.userConfirmPass)
    internal fun onConfirmPasswordChanged() {
        updateSignUpState()
    }

    @OnTextChanged(R.id.userEmail)
    internal fun onEmailChanged() {
        // Any edit drops the stored result, so the email counts as unchecked until focus leaves
        // the field again.
        findViewById<EditText>(R.id.userEmail)!!.tag = null
        updateSignUpState()
    }

    @OnClick(R.id.signUpButton)
    internal fun onSignUpClick() {
        val userName = findViewById<EditText>(R.id.userName)!!.text.toString()
        val email = findViewById<EditText>(R.id.userEmail)!!.text.toString()
        val password = findViewById<EditText>(R.id.userPass)!!.text.toString()
        presenter.signUp(userName, email, password)
    }

    override fun onRetry() {
        // Re-submits with whatever the fields hold now, not the values of the earlier attempt.
        onSignUpClick()
    }

    override fun markUserNameValid() {
        val userName = findViewById<EditText>(R.id.userName)!!
        userName.tag = true
        userName.setTextColor(Color.BLACK)
        updateSignUpState()
    }

    override fun markUserNameInvalid() {
        val userName = findViewById<EditText>(R.id.userName)!!
        userName.tag = false
        userName.setTextColor(Color.RED)
        updateSignUpState()
    }

    override fun markEmailValid() {
        val email = findViewById<EditText>(R.id.userEmail)!!
        email.tag = true
        email.setTextColor(Color.BLACK)
        updateSignUpState()
    }

    override fun markEmailInvalid() {
        val email = findViewById<EditText>(R.id.userEmail)!!
        // False keeps sign-up disabled and, unlike true, lets the next focus loss re-check the
        // address.
        email.tag = false
        email.setTextColor(Color.RED)
        updateSignUpState()
    }

    override fun setSignUpEnabled(enabled: Boolean) {
        val signUpButton = findViewById<Button>(R.id.signUpButton)!!
        // Presenter approval alone is not enough: enabled true with the terms box unchecked still
        // leaves the button disabled, and enabled false always disables it.
        signUpButton.isEnabled = if (enabled) findViewById<AppCompatCheckBox>(R.id.tosCheckbox)!!.isChecked else false
    }

    override fun setNameProgressVisible(visible: Boolean) {
        val nameProgressBar = findViewById<ProgressBar>(R.id.progressbarName)!!
        nameProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEmailProgressVisible(visible: Boolean) {
        val emailProgressBar = findViewById<ProgressBar>(R.id.progressbarEmail)!!
        emailProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(visible: Boolean) {
        val progressBar = findViewById<ProgressBar>(R.id.progressbar)!!
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun finishWithSuccess() {
        // Set before finishing so the result reaches whoever started this screen for a result.
        setResult(Activity.RESULT_OK)
        Navigator.finishAndHideKeyboard(this)
    }

    private fun updateSignUpState() {
        // The tag of each field holds the result of the last availability check
        val nameValid = findViewById<EditText>(R.id.userName)!!.tag != null && findViewById<EditText>(R.id.userName)!!.tag as Boolean
        val emailValid = findViewById<EditText>(R.id.userEmail)!!.tag != null && findViewById<EditText>(R.id.userEmail)!!.tag as Boolean
        val password = findViewById<EditText>(R.id.userPass)!!.text.toString()
        val confirmPassword = findViewById<EditText>(R.id.userConfirmPass)!!.text.toString()

        presenter.updateSignUpEnabled(nameValid, emailValid, password, confirmPassword)
    }

    override fun showRegistrationError() {
        Toast.makeText(this, getString(R.string.error_registration), Toast.LENGTH_LONG).show()
    }

}

/*
 * Shows the first step of a password reset, an email field and a reset button. Each edit checks
 * the text against Patterns.EMAIL_ADDRESS and enables the button only on a match. A click hands
 * the text to the presenter. The presenter's callbacks then either open step two with the same
 * address or show a toast.
 */
package com.solvito.eliquidrecipes.ui.user.password.step1

import android.graphics.Color
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.BaseNetworkActivity
import com.solvito.eliquidrecipes.keyboard.FragmentNavigator

import kotlinx.android.synthetic.main.fragment_reset_password_step1.*

class ResetPasswordStep1Fragment : BaseNetworkActivity(), ResetPasswordStep1FragmentView {

    lateinit var presenter: ResetPasswordStep1FragmentPresenter

    // The presenter is lateinit, so the binder must assign it before this runs. init injects its
    // services and registers the view state for network events.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_reset_password_step1, null)
        ButterKnife.bind(this, view)

        presenter.init()

        return view
    }

    @OnTextChanged(R.id.userEmail)
    internal fun onEmailChanged() {
        // Only a valid address turns the text black. An invalid one keeps its current colour, so
        // red from retry stays until the text matches.
        if (isEmailValid) {
            userEmail.setTextColor(Color.BLACK)
        }

        resetPasswordButton.isEnabled = isEmailValid
    }

    private val isEmailValid: Boolean
        get() {
            return Patterns.EMAIL_ADDRESS
                    .matcher(userEmail.text.toString()).matches()
        }

    @OnClick(R.id.resetPasswordButton)
    internal fun onResetButtonClick() {
        presenter.sendResetEmail(userEmail.text.toString())
    }

    override fun onEmailSent(email: String) {
        FragmentNavigator.showResetPasswordStep2(fragmentManager, email)
    }

    override fun onErrorEmailSend() {
        Toast.makeText(activity, getString(R.string.error_reset_password), Toast.LENGTH_LONG).show()
    }

    // Runs on a network retry. It resends only a valid address. Otherwise it marks the field red
    // without calling the presenter.
    override fun retry() {
        if (isEmailValid) {
            presenter.sendResetEmail(userEmail.text.toString())

            userEmail.setTextColor(Color.BLACK)
        } else {
            userEmail.setTextColor(Color.RED)
        }
    }

    // The presenter calls this when the server answers 404.
    override fun onInvalidEmail() {
        Toast.makeText(activity, getString(R.string.invalid_email), Toast.LENGTH_LONG).show()
    }

}

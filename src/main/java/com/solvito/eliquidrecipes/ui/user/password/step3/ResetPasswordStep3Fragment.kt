/*
 * Collects a new password twice, enables the done button only when the two fields match, and
 * passes the password to the presenter, which was given the reset data from the arguments in
 * onCreateView. The presenter answers through the view methods. Success shows a toast and finishes
 * the host activity. A rejected code pops the whole back stack, and other failures show an error
 * toast. The presenter drives the progress bar and button around each request, and retry re-checks
 * the fields before sending again.
 */
package com.solvito.eliquidrecipes.ui.user.password.step3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.BaseNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import kotlinx.android.synthetic.main.fragment_reset_password_step3.*

class ResetPasswordStep3Fragment : BaseNetworkActivity(), ResetPasswordStep3FragmentView {

    @InjectPresenter
    internal lateinit var presenter: ResetPasswordStep3FragmentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null parent, layout params from the XML root are not resolved against container.
        val view = inflater.inflate(R.layout.fragment_reset_password_step3, null)

        ButterKnife.bind(this, view)

        // The presenter reads "email" and "security_code" from these arguments, so the !! throws
        // when no arguments were set.
        presenter.init(arguments!!)

        return view
    }

    @OnTextChanged(R.id.userConfirmPass)
    internal fun onConfirmPassChanged() {
        // Runs only on edits to the confirm field; two empty fields compare equal and enable the
        // button.
        doneButton.isEnabled = userPass.text.toString() == userConfirmPass.text.toString()
    }

    @OnClick(R.id.doneButton)
    internal fun onDoneClick() {
        presenter.changePassword(userPass.text.toString())
    }

    override fun onInvalidCode() {
        Toast.makeText(activity, getString(R.string.invalid_code), Toast.LENGTH_LONG).show()
        // A null name with POP_BACK_STACK_INCLUSIVE removes every back-stack entry, so the user
        // leaves the whole stacked flow.
        fragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onError() {
        Toast.makeText(activity, getString(R.string.error_set_new_password), Toast.LENGTH_LONG).show()
    }

    override fun onPasswordChanged() {
        Toast.makeText(activity, getString(R.string.password_changed), Toast.LENGTH_LONG).show()
        Navigator.finishAndHideKeyboard(activity!!)
    }

    override fun retry() {
        // Recomputes the match instead of trusting the current button state, and resends only when
        // the fields still agree.
        doneButton.isEnabled = userPass.text.toString() == userConfirmPass.text.toString()

        if (doneButton.isEnabled) presenter.changePassword(userPass.text.toString())
    }

    override fun showProgressBar(show: Boolean) {
        progressbar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setDoneButtonEnabled(enabled: Boolean) {
        this.doneButton.isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

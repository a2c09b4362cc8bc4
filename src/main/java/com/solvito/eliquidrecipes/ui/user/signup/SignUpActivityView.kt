/*
 * Lists the sign-up screen's calls for field validation marks, button and progress states, and the
 * outcome. The network callbacks come from NetworkListener.
 */
package com.solvito.eliquidrecipes.ui.user.signup

import com.solvito.eliquidrecipes.base.NetworkListener

interface SignUpActivityView : NetworkListener {

    fun markUserNameValid()

    fun markUserNameInvalid()

    fun markEmailValid()

    fun markEmailInvalid()

    fun setSignUpEnabled(enabled: Boolean)

    fun setNameProgressVisible(visible: Boolean)

    fun setEmailProgressVisible(visible: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun finishWithSuccess()

    fun showRegistrationError()
}

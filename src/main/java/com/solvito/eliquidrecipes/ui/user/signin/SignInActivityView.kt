/*
 * Lists the calls the presenter makes on the sign-in screen, plus the network callbacks inherited
 * from NetworkListener.
 */
package com.solvito.eliquidrecipes.ui.user.signin

import com.solvito.eliquidrecipes.base.NetworkListener

interface SignInActivityView : NetworkListener {

    fun setSignInButtonEnabled(enabled: Boolean)

    fun finishWithSuccess()

    fun showInvalidCredentials()

    fun setProgressVisible(visible: Boolean)
}

/*
 * The presenter's three reset outcomes, added to the NetworkListener callbacks.
 */
package com.solvito.eliquidrecipes.ui.user.password.step1

import com.solvito.eliquidrecipes.base.NetworkListener

interface ResetPasswordStep1FragmentView : NetworkListener {

    fun onEmailSent(email: String)

    fun onErrorEmailSend()

    fun onInvalidEmail()

}

/*
 * Screen callbacks the presenter drives, added to the network callbacks inherited from
 * NetworkListener.
 */
package com.solvito.eliquidrecipes.ui.user.password.step3

import com.solvito.eliquidrecipes.base.NetworkListener

interface ResetPasswordStep3FragmentView : NetworkListener {

    fun onInvalidCode()

    fun onPasswordChanged()

    fun showProgressBar(show: Boolean)

    fun onError()

    fun setDoneButtonEnabled(enabled: Boolean)
}

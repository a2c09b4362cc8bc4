/*
 * Declares the calls a presenter makes on the profile-editing screen, adding field setters,
 * progress and save-button toggles, and name and save outcomes to NetworkListener's methods.
 */
package com.solvito.eliquidrecipes.ui.user.account.edit

import com.solvito.eliquidrecipes.base.NetworkListener

interface EditProfileActivityView : NetworkListener {
    fun setUserName(userName: String)

    fun setEmail(email: String)

    fun setSaveButtonEnabled(enabled: Boolean)

    fun showProgressBarName(visible: Boolean)

    fun showProgressBar(visible: Boolean)

    fun onNameAvailable()

    fun onNameNotAvailable()

    fun onUserSaved()

    fun onSaveFailed()

    fun onSaveCancel()

}

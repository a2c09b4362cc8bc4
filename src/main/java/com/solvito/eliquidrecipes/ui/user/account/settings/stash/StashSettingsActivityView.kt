/*
 * Lists what the stash presenter can ask the screen to do: set the switch, show or hide progress,
 * and close.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.stash

import com.arellomobile.mvp.MvpView

interface StashSettingsActivityView : MvpView {

    fun setCheckStash(isChecked: Boolean)
    fun showProgressBar(show: Boolean)
    fun close()
}

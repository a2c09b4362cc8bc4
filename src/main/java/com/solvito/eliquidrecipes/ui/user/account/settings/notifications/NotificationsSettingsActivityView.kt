/*
 * The presenter uses this contract to hand the filled settings list to the screen, and the
 * activity implements it.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.notifications

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.NotificationsSettings

interface NotificationsSettingsActivityView : MvpView {

    fun setSettings(settings: MutableList<NotificationsSettings>)
}

/*
 * Builds the fixed set of notification setting rows and pushes them to the view. updateSettings
 * must come first, because it sets the list that loadSettings writes into. The rows go into the
 * caller's own list, so anyone holding that list sees them.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.notifications

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.NotificationsSettings

class NotificationsSettingsActivityPresenter : MvpPresenter<NotificationsSettingsActivityView>() {

    private lateinit var settings: MutableList<NotificationsSettings>

    fun updateSettings(settings: MutableList<NotificationsSettings>) {
        this.settings = settings
        loadSettings()
    }

    private fun loadSettings() {
        // Clearing first keeps repeated resumes from stacking duplicate rows; each row pairs a
        // title and a message string resource with a plain string such as "recipe".
        settings.clear()
        settings.add(NotificationsSettings(
                R.string.subscription_settings_title, R.string.subscription_settings_message, "subscription"))
        settings.add(NotificationsSettings(
                R.string.recipe_settings_title, R.string.recipe_settings_message, "recipe"))
        settings.add(NotificationsSettings(
                R.string.fork_settings_title, R.string.fork_settings_message, "fork"))
        settings.add(NotificationsSettings(
                R.string.comment_settings_title, R.string.comments_settings_message, "comment"))
        settings.add(NotificationsSettings(
                R.string.score_settings_title, R.string.score_settings_message, "score"))
        settings.add(NotificationsSettings(
                R.string.message_settings_title, R.string.message_settings_message, "message"))
        // Goes through the view state, which passes the call on to the attached views.
        viewState.setSettings(settings)
    }
}

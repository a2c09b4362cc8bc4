/*
 * Tells the MVP library how to fill the activity's presenter field. It lists one field entry,
 * which creates a new local NotificationsSettingsActivityPresenter when asked and assigns it to
 * the activity's public presenter property.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.notifications

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NotificationsSettingsActivity$$PresentersBinder`
    : com.arellomobile.mvp.PresenterBinder<NotificationsSettingsActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<NotificationsSettingsActivity>> {
        val binders = mutableListOf<PresenterField<NotificationsSettingsActivity>>()
        binders.add(PresenterBinder())
        return binders
    }

    inner class PresenterBinder : PresenterField
    <NotificationsSettingsActivity>(
            "presenter", PresenterType.LOCAL, null,
            NotificationsSettingsActivityPresenter::class.java) {

        override fun bind(instance: NotificationsSettingsActivity, presenter: MvpPresenter<*>) {
            // The cast relies on the presenter passed in being the one that providePresenter
            // creates.
            instance.presenter = presenter as NotificationsSettingsActivityPresenter
        }

        override fun providePresenter(delegated: NotificationsSettingsActivity): MvpPresenter<*> = NotificationsSettingsActivityPresenter()
    }
}

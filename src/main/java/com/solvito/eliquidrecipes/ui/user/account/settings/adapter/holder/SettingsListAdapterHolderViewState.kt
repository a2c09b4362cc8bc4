/*
 * Stands between SettingsListAdapterHolderPresenter and its row views, turning each view call into
 * a command whose apply replays the same call on a view. Every override follows one order: build
 * the command, pass it to a.a, and stop if b is null or empty. Otherwise it calls the method on
 * each element of b, then passes the command to a.b.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class SettingsListAdapterHolderViewState :
    MvpViewState<SettingsListAdapterHolderView>(), SettingsListAdapterHolderView {

    inner class SetNameCommand internal constructor(
        val nameResId: Int
    ) : ViewCommand<SettingsListAdapterHolderView>("setName", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun apply(view: SettingsListAdapterHolderView) {
            view.setName(nameResId)
        }
    }

    inner class SetDescriptionCommand internal constructor(
        val description: Int
    ) : ViewCommand<SettingsListAdapterHolderView>("setDescription", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun apply(view: SettingsListAdapterHolderView) {
            view.setDescription(description)
        }
    }

    inner class SetCheckedCommand internal constructor(
        val checked: Boolean
    ) : ViewCommand<SettingsListAdapterHolderView>("setChecked", com.arellomobile.mvp.b.a.a_2::class.java) {
        override fun apply(view: SettingsListAdapterHolderView) {
            view.setChecked(checked)
        }
    }

    override fun setName(nameResId: Int) {
        val setNameCommand = SetNameCommand(nameResId)
        a.a(setNameCommand)

        // With b null or empty the method returns right after a.a, so a.b is never reached for
        // this command.
        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setName(nameResId)
        }

        a.b(setNameCommand)
    }

    override fun setDescription(descriptionResId: Int) {
        val setDescriptionCommand = SetDescriptionCommand(descriptionResId)
        a.a(setDescriptionCommand)

        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setDescription(descriptionResId)
        }

        a.b(setDescriptionCommand)
    }

    override fun setChecked(checked: Boolean) {
        val setCheckedCommand = SetCheckedCommand(checked)
        a.a(setCheckedCommand)

        // Same early return as in setName; a.b runs only after every element of b has been called.
        if (b == null || b.isEmpty()) {
            return
        }

        for (view in b) {
            view.setChecked(checked)
        }

        a.b(setCheckedCommand)
    }
}

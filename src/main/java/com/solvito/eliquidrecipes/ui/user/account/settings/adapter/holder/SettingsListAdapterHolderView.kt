/*
 * Row view contract the presenter drives: the name and description as string resource ids, plus
 * the switch state.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder

import com.arellomobile.mvp.MvpView

interface SettingsListAdapterHolderView : MvpView {
    fun setName(nameResId: Int)

    fun setDescription(descriptionResId: Int)

    fun setChecked(checked: Boolean)
}

/*
 * Calls the presenter makes on the settings screen to show values, open the dialog, toggle
 * progress and close.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.normalizer

import com.arellomobile.mvp.MvpView

interface NormalizerSettingsActivityView : MvpView {
    fun setPreferredAmount(amount: Int)
    fun setSwitchNormalizer(checked: Boolean)
    fun showNormalizerDialog(preferredAmount: Int)
    fun showProgressBar(visible: Boolean)
    fun close()
}

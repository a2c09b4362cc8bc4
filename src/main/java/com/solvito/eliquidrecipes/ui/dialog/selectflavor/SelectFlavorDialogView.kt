/*
 * Callbacks the presenter uses to show result lists, the preselected flavor's name, a deleted
 * flavor and whether input is enabled.
 */
package com.solvito.eliquidrecipes.ui.dialog.selectflavor

import com.arellomobile.mvp.MvpView
import com.solvito.eliquidrecipes.model.entity.Flavor

interface SelectFlavorDialogView : MvpView {

    fun setFlavors(flavors: List<Flavor>)

    fun onFlavorDeleted(flavor: Flavor)

    fun setFlavorName(flavorName: String)

    fun setInputEnabled(enabled: Boolean)
}

/*
 * Declares the screen calls the presenter makes (flavor list, progress bar, login and amount
 * dialog) plus the inherited network callbacks.
 */
package com.solvito.eliquidrecipes.ui.flavor.list

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Flavor

interface FlavorsFragmentView : NetworkListener {

    fun setFlavors(flavors: List<Flavor>)

    fun showProgressbar(visible: Boolean)

    fun openLoginScreen()

    fun openAmountDialog(flavor: Flavor)

}

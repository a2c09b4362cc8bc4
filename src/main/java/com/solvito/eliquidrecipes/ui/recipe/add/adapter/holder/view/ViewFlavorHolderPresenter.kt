/*
 * Drives one editable flavor row while a recipe is being added. bind stores the row's Flavor and
 * an integer, then sends the view state the name, manufacturer, image, alerts, base, percent, unit
 * visibility and computed amounts. Flavor-selection and flavor-config callbacks open a config
 * dialog and copy the configured values back into the bound Flavor in place. Amounts are
 * recomputed from position and amountPercent whenever the percent or the flavor changes.
 */
package com.solvito.eliquidrecipes.ui.recipe.add.adapter.holder.view

import com.arellomobile.mvp.MvpPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.dialog.flavorconfig.FlavorConfigDialog
import com.solvito.eliquidrecipes.ui.recipe.add.AddRecipeActivity
import com.solvito.eliquidrecipes.utils.ImageUrls
import com.solvito.eliquidrecipes.utils.SessionManager
import javax.inject.Inject

class ViewFlavorHolderPresenter : MvpPresenter<VIewFlavorHolderView>(),
        FlavorConfigDialog.FlavorConfigListener,
        AddRecipeActivity.FlavorSelectListener {

    @Inject
    lateinit var userSession: SessionManager

    private val defaultRatio = 1.0
    private lateinit var flavor: Flavor
    private var position: Int = 0;

    fun bind(position: Int, flavor: Flavor) {
        // Injection runs on every bind and must come before the update calls, because updateUnits
        // and updateAmounts read userSession.
        ELPApp.component.inject(this)

        // Both fields are stored before any update, because every update method reads them and
        // flavor is lateinit.
        this.flavor = flavor
        this.position = position

        updateFlavorInfo()
        viewState.setFlavorAmountPercent(flavor.amountPercent)
        updateUnits()
        updateAmounts()
    }

    private fun updateUnits() {
        viewState.showMl(userSession.user.settings.isUnitMl)
        viewState.showMg(userSession.user.settings.isUnitG)
        viewState.showDrops(userSession.user.settings.isUnitDrops)
    }

    private fun updateFlavorInfo() {
        // taste and manufacturer are dereferenced with !!, so a Flavor missing either one throws
        // here.
        viewState.setFlavorName(flavor.taste!!.name)
        viewState.setManufacturerName(flavor.manufacturer!!.name)
        viewState.setFlavorTasteImage(ImageUrls.getTasteImageUrl(flavor.taste!!.imageId, "150/"))
        viewState.setAlerts(!flavor.alerts.isEmpty())
        viewState.setFlavorAmountPercent(flavor.amountPercent)
        viewState.setBase(flavor.base)

        updateAmounts()
    }

    override fun onCancel() {
    }

    override fun onAmountChanged(amount: Double) {
    }

    override fun onFlavorSelected(flavor: Flavor) {
        // With the same id, the incoming flavor takes the current base and percent, and the dialog
        // opens with the bound flavor itself, so its settings are kept. Otherwise the new flavor
        // is shown as given.
        if (this.flavor.id == flavor.id) {
            flavor.base = this.flavor.base
            flavor.amountPercent = this.flavor.amountPercent
            viewState.openFlavorConfigDialog(this.flavor)
        } else {
            viewState.openFlavorConfigDialog(flavor)
        }
    }

    override fun onFlavorDeleted(flavor: Flavor) {
        viewState.deleteFlavor(flavor)
    }

    override fun onFlavorConfigured(flavor: Flavor) {
        // Fields are copied into the bound Flavor instead of replacing the reference, so anything
        // else holding that object sees the new values.
        this.flavor.id = flavor.id
        this.flavor.taste = flavor.taste
        this.flavor.manufacturer = flavor.manufacturer
        this.flavor.dataSheet = flavor.dataSheet

        this.flavor.amountPercent = flavor.amountPercent
        this.flavor.base = flavor.base

        updateFlavorInfo()
    }

    fun setAmountPercent(amount: Double) {
        flavor.amountPercent = amount
        updateAmounts()
    }

    private fun calculateAmount(): Double {
        // position carries the recipe amount in ml (the adapter's selectedPosition): 30 ml at 10%
        // gives 3.0.
        return position * (flavor.amountPercent / 100)
    }

    private fun updateAmounts() {
        val amount = calculateAmount()
        val flavorPerMl: Double

        if (userSession.isLoggedIn()) {
            flavorPerMl = userSession.user.settings.flavorPerMl
        } else {
            flavorPerMl = 1.0
        }

        viewState.setFlavorAmountMl(amount)
        // With flavorPerMl 1.2 and 3.0 ml this shows 3.6. At 1.0 the mg value equals the ml value.
        viewState.setFlavorAmountMg(if (flavorPerMl == 1.0) defaultRatio * amount else flavorPerMl * amount)
        // Drops are rounded to a whole number: 3.0 ml at 20 drops per ml gives 60.
        viewState.setFlavorAmountDrops(java.lang.Math.round(amount * userSession.user.settings.dropsPerMl))
    }

}

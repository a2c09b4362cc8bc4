/*
 * Declares every operation a presenter can call on the add-recipe view: setters that load form
 * fields, toggles for the ml, mg and drops displays, error reports and dialog requests. Through
 * NetworkListener it also takes network callbacks. The state class in this package queues those
 * callbacks and forwards them alongside these calls.
 */
package com.solvito.eliquidrecipes.ui.recipe.add

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Flavor

interface AddRecipeActivityView : NetworkListener {

    fun setTitle(title: Int)
    fun setSubtitle(subtitle: String)
    fun setName(name: String)
    fun setAmount(amount: Int)
    fun setPgVg(pgVg: Int)
    fun setNote(note: String)
    /**
     * The state class passes position and append through unchanged, so the implementing view alone
     * decides how they combine with the list.
     */
    fun setFlavors(flavors: List<Flavor>, position: Int, append: Boolean)
    fun setNicotinePgVg(pgVg: Int)
    fun setNicotineStrength(strength: Int)
    fun setWater(water: Int)
    fun setSteeping(steeping: Int)
    fun setPresetName(presetName: String)
    fun setCategories(categories: List<String>)

    fun setPrivate(isPrivate: Boolean)

    fun setStrength(strength: Double)

    fun showProgressBar(visible: Boolean)
    fun showError(message: String, details: List<String>)
    fun showMl(ml: Boolean)
    fun showMg(mg: Boolean)
    fun showDrops(drops: Boolean)
    fun showPGContentError(value: Double, position: Int)
    fun showVGContentError(value: Double, position: Int)
    fun showDropsDialog(drops: Int)
    fun openCategoriesDialog(categories: List<String>)
    fun showServerError()
    fun openFlavorConfigDialog(flavor: Flavor)

    fun close()

}

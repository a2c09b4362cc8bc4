/*
 * Declares the calls the flavor details screen accepts: setters for flavor, manufacturer, score,
 * comment, stash, recipe filter and steeping data, plus requests that open screens or dialogs. Its
 * state class records each call as a command and forwards it to every attached view, replaying
 * recorded ones to a view that attaches later.
 */
package com.solvito.eliquidrecipes.ui.flavor.details

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe

/**
 * Extending NetworkListener is where onNetworkConnected, onNetworkError and retry come from; the
 * state class overrides them alongside these methods.
 */
interface FlavorDetailsActivityView : NetworkListener {
    fun setTasteName(tasteName: String)
    fun setManufacturerImage(manufacturerImage: String)
    fun setTasteImage(tasteImage: String)
    fun setManufacturerName(manufacturerName: String)
    fun setManufacturerId(manufacturerId: Long)
    fun setDataSheet(dataSheet: String?)
    fun setComments(total: Int, page: Int)
    fun setTasteId(tasteId: Long)
    fun setFlavor(flavor: Flavor)
    fun setScore(score: Double?, votes: Int, total: Int)
    fun setAlerts(alertCount: Int)
    fun openCommentsScreen()
    fun openLoginScreen()
    fun setAvatar(avatar: String?)
    fun showRatingDialog()
    fun showLockComments(lockComments: Boolean)
    fun showLockScore(lockScore: Boolean)
    fun setRecipes(recipes: List<Recipe>)
    fun showAlertsDialog(alerts: List<String>)
    fun setFlavorInStash(inStash: Boolean)
    fun showLockStash(lockStash: Boolean)
    fun showProgressBar(progressVisible: Boolean)
    fun openAddToMyStashDialog()
    fun setSortType(sortType: String)
    fun setShowForks(showForks: Boolean)
    fun setShowSingle(showSingle: Boolean)
    fun setAsc(ascending: Boolean)
    fun apply(applied: Boolean)
    fun setIsFiltered(isFiltered: Boolean)
    fun setSteeping(steeping: Int)
    fun showSteepingDialog(steeping: Int)
    fun openCategoriesDialog(categories: Array<String>)
    fun setCategories(categories: Array<String>)
}

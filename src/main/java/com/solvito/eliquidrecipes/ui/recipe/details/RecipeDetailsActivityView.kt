/*
 * Declares every call the recipe details presenter can make on its screen. These run from loading
 * and not-found states, through the mixing calculator's totals, base parts and per-flavor amounts,
 * to scoring, comments, editing, sharing and confirmation dialogs. Because it extends
 * NetworkListener, the same view also receives the network callbacks that interface declares.
 */
package com.solvito.eliquidrecipes.ui.recipe.details

import com.solvito.eliquidrecipes.amount.BaseAmount
import com.solvito.eliquidrecipes.amount.FlavorAmount
import com.solvito.eliquidrecipes.amount.Ratio
import com.solvito.eliquidrecipes.amount.RatioDouble
import com.solvito.eliquidrecipes.base.NetworkListener

/**
 * The recipe screen as its presenter drives it: the recipe, the mixing calculator and the actions.
 */
interface RecipeDetailsActivityView : NetworkListener {

    fun close()
    fun showProgress(show: Boolean)
    fun showRecipeNotFound()
    fun setAutoPresetChecked(checked: Boolean)
    fun setAutoNormalizerChecked(checked: Boolean)
    fun setPresetAvailable(available: Boolean)
    fun setNormalizerAvailable(available: Boolean)
    fun setUnitMlVisible(visible: Boolean)
    fun setUnitGVisible(visible: Boolean)
    fun setUnitDropsVisible(visible: Boolean)
    /**
     * Passes the unit flags as one array, next to the three per-unit visibility setters above;
     * which index stands for which unit is not fixed by this interface.
     */
    fun setUnitFlags(flags: BooleanArray)
    fun showAuthor(id: Long, name: String, avatarUrl: String?)
    fun showCreatedDate(date: String)
    fun showRecipeName(name: String)
    fun showSteeping(days: Int)
    fun showNote(note: String, translated: Boolean)
    fun showFavorites(count: Int, saved: Boolean)
    fun setEditable(editable: Boolean)
    fun setLoggedIn(loggedIn: Boolean)
    fun showCategories(categories: Array<String>)
    fun showUserAvatar(url: String?)
    fun setupActions()
    fun showContent()
    fun showMixAmount(amount: Int)
    fun showComposition(water: Double, pg: Double, vg: Double, flavors: Double, nicotine: Double)
    /**
     * Overloaded, so a ratio can be passed as Ratio or as RatioDouble and the caller picks
     * whichever form its value already has.
     */
    fun showRatio(ratio: Ratio)
    fun showRatio(ratio: RatioDouble)
    fun showTotal(total: BaseAmount)
    fun showBaseTotal(base: BaseAmount)
    fun showFlavorsTotal(flavors: BaseAmount)
    /**
     * Strength and ratio arrive as ready strings, while the amount stays a BaseAmount.
     */
    fun showNicotine(strength: String, ratio: String, amount: BaseAmount)
    fun showPg(amount: BaseAmount)
    fun showVg(amount: BaseAmount)
    fun showWater(amount: BaseAmount)
    fun showFlavors(flavors: List<FlavorAmount>)
    fun showMixingAmounts(pg: Double, vg: Double)
    fun showMixingPercentage(percent: Double)
    fun showMixingBase(base: BaseAmount)
    fun showFinishedAmount(ml: Double)
    fun setOneShotMode(enabled: Boolean)
    fun showOneShotAmountDialog(amount: String)
    fun showBaseRecipeLink(id: Long)
    fun showScoreLoginHint(show: Boolean)
    /**
     * The average is a Double, while the user's own score and the number of scores are Ints.
     */
    fun setScore(average: Double, own: Int, count: Int)
    fun setCommentsLabel(resId: Int, count: Int)
    fun showCommentsLoginHint(show: Boolean)
    fun showLoginRequired()
    fun openComments(id: Long)
    fun openAddComment(id: Long)
    /**
     * The mode is a plain Int with no constants declared here, so the caller and the editor must
     * agree on its values.
     */
    fun openRecipeEditor(id: Long, mode: Int)
    fun setLibraryButtonEnabled(enabled: Boolean)
    fun prepareShareImage(id: Long)
    fun showPermissionDenied()
    fun showDropsPerMlDialog(dropsPerMl: Int)
    fun showAmountDialog(amount: Int)
    fun showDeleteConfirm()
    fun showTrashConfirm()
    fun showAddedToStash()
    fun showTranslationError()
}

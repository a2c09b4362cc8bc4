/*
 * Declares the display operations the user-recipes screen offers as an MvpView contract, which
 * `UserRecipesFragmentView$$State` implements to record and forward each call.
 */
package com.solvito.eliquidrecipes.ui.user.recipe

import android.text.SpannableStringBuilder
import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.MvpView

interface UserRecipesFragmentView : MvpView {

  /**
   * The response code and SKU list reach the view exactly as the caller passed them, with no
   * filtering or copying in between.
   */
  fun showPaymentRequiredDialog(responseCode: Int, skuDetails: MutableList<SkuDetails>)

  fun switchActionMode(enabled: Boolean, recipesCount: Int)

  fun setPath(path: SpannableStringBuilder)

  fun showErrorPlaceRecipes()

  fun showBackButton(visibility: Boolean)

  fun showAddCatalogDialog()

  fun showProgressBar(visibility: Boolean)

  fun setCurrentCatalog(currentCatalog: String)

  fun updateList()
}

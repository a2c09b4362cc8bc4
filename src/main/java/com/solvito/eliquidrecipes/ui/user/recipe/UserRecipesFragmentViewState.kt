/*
 * Implements the view contract as a recorder: each method wraps its arguments in a ViewCommand and
 * passes it to mViewCommands.beforeApply. It then calls the same method on every view in mViews
 * and finally calls afterApply. mViews and mViewCommands come from MvpViewState and are shared by
 * all nine methods. When no view is attached, a method returns after beforeApply, so afterApply is
 * never reached for that command. Each inner command class keeps its arguments, and its apply
 * re-invokes the matching view method, which is how a recorded call is repeated on a view. Seven
 * commands use AddToEndStrategy, while showPaymentRequiredDialog and showAddCatalogDialog use
 * OneExecutionStateStrategy.
 */
package com.solvito.eliquidrecipes.ui.user.recipe

import android.text.SpannableStringBuilder
import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

// Records each call as a command and forwards it to the attached views.
class `UserRecipesFragmentView$$State` : MvpViewState<UserRecipesFragmentView>(),
    UserRecipesFragmentView {

  override fun showPaymentRequiredDialog(responseCode: Int,
      skuDetails: MutableList<SkuDetails>) {
    val command = ShowPaymentRequiredDialogCommand(responseCode, skuDetails)
    // beforeApply runs ahead of the view check, so the command reaches mViewCommands even when
    // there is no view to receive the call.
    mViewCommands.beforeApply(command)

    // mViews is tested for null as well as emptiness, and either case returns early; a payment
    // dialog requested with zero views attached gets beforeApply only.
    if (mViews == null || mViews.isEmpty()) {
      return
    }

    // Every attached view is called directly with the same arguments, and the command's own apply
    // is not used on this path.
    for (view in mViews) {
      view.showPaymentRequiredDialog(responseCode, skuDetails)
    }

    // afterApply runs only after the loop over all views finishes, so it is skipped for any call
    // that found no views.
    mViewCommands.afterApply(command)
  }

  override fun switchActionMode(enabled: Boolean,
      recipesCount: Int) {
    val command = SwitchActionModeCommand(enabled, recipesCount)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.switchActionMode(enabled, recipesCount)
    }

    mViewCommands.afterApply(command)
  }

  override fun showErrorPlaceRecipes() {
    val command = ShowErrorPlaceRecipesCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showErrorPlaceRecipes()
    }

    mViewCommands.afterApply(command)
  }

  override fun setPath(path: SpannableStringBuilder) {
    // The SpannableStringBuilder is kept by reference, so if the caller changes it later, a replay
    // shows the changed text rather than the text at call time.
    val command = SetPathCommand(path)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.setPath(path)
    }

    mViewCommands.afterApply(command)
  }

  override fun showAddCatalogDialog() {
    val command = ShowAddCatalogDialogCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showAddCatalogDialog()
    }

    mViewCommands.afterApply(command)
  }

  override fun showProgressBar(visibility: Boolean) {
    val command = ShowProgressBarCommand(visibility)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showProgressBar(visibility)
    }

    mViewCommands.afterApply(command)
  }

  override fun showBackButton(visibility: Boolean) {
    val command = ShowBackButtonCommand(visibility)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.showBackButton(visibility)
    }

    mViewCommands.afterApply(command)
  }

  override fun updateList() {
    val command = UpdateListCommand()
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.updateList()
    }

    mViewCommands.afterApply(command)
  }

  override fun setCurrentCatalog(currentCatalog: String) {
    val command = SetCurrentCatalogCommand(currentCatalog)
    mViewCommands.beforeApply(command)

    if (mViews == null || mViews.isEmpty()) {
      return
    }

    for (view in mViews) {
      view.setCurrentCatalog(currentCatalog)
    }

    mViewCommands.afterApply(command)
  }

  /**
   * Built with OneExecutionStateStrategy rather than AddToEndStrategy, as the add-catalog dialog is, so the queue may hold or drop it
   * differently from the other commands. The SKU list is stored as given and replayed as the same
   * reference.
   */
  inner class ShowPaymentRequiredDialogCommand(val responseCode: Int,
      val skuDetails: MutableList<SkuDetails>) :
      ViewCommand<UserRecipesFragmentView>("showPaymentRequiredDialog", OneExecutionStateStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.showPaymentRequiredDialog(responseCode, skuDetails)
    }
  }

  /**
   * Both values are stored together, so apply hands back the same pair, for example (true, 3), to
   * switchActionMode.
   */
  inner class SwitchActionModeCommand(val enabled: Boolean, val recipesCount: Int) :
      ViewCommand<UserRecipesFragmentView>("switchActionMode", AddToEndStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.switchActionMode(enabled, recipesCount)
    }
  }

  /**
   * With no arguments, an instance carries only its method name and strategy.
   */
  inner class ShowErrorPlaceRecipesCommand :
      ViewCommand<UserRecipesFragmentView>("showErrorPlaceRecipes", AddToEndStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.showErrorPlaceRecipes()
    }
  }

  inner class SetPathCommand(val path: SpannableStringBuilder) :
      ViewCommand<UserRecipesFragmentView>("setPath", AddToEndStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.setPath(path)
    }
  }

  /**
   * The name string equals the interface method name, as it does for every command here.
   */
  inner class ShowAddCatalogDialogCommand :
      ViewCommand<UserRecipesFragmentView>("showAddCatalogDialog", OneExecutionStateStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.showAddCatalogDialog()
    }
  }

  /**
   * The flag is fixed per instance, so a show call and a hide call become two separate commands
   * holding true and false.
   */
  inner class ShowProgressBarCommand(val visibility: Boolean) :
      ViewCommand<UserRecipesFragmentView>("showProgressBar", AddToEndStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.showProgressBar(visibility)
    }
  }

  inner class ShowBackButtonCommand(val visibility: Boolean) :
      ViewCommand<UserRecipesFragmentView>("showBackButton", AddToEndStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.showBackButton(visibility)
    }
  }

  /**
   * The command carries no list data, and apply only calls updateList on the given view.
   */
  inner class UpdateListCommand :
      ViewCommand<UserRecipesFragmentView>("updateList", AddToEndStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.updateList()
    }
  }

  /**
   * The catalog string is passed back unchanged when the command is applied.
   */
  inner class SetCurrentCatalogCommand(val currentCatalog: String) :
      ViewCommand<UserRecipesFragmentView>("setCurrentCatalog", AddToEndStrategy::class.java) {

    override fun apply(viewObject: UserRecipesFragmentView) {
      viewObject.setCurrentCatalog(currentCatalog)
    }
  }
}

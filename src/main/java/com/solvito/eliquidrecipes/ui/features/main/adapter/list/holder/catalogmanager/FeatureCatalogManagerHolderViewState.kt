/*
 * Turns every view call made through it into a Moxy command and forwards that call to all attached
 * views, so a view that attaches later catches up by replaying the queue. Each public method
 * builds one command, lets the queue apply that command's strategy through beforeApply, calls the
 * same method on each attached view, then calls afterApply. Five commands use AddToEndStrategy and
 * stay queued for replay. The paywall command uses OneExecutionStateStrategy and is removed once
 * it has run.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand

open class `FeatureCatalogManagerHolderView$$State` : MvpViewState<FeatureCatalogManagerHolderView>(), FeatureCatalogManagerHolderView {

	/**
	 * Method shows message.
	 */
	override fun showMessage(sku: String, price: String) {
		val configureBuyButtonCommand = ConfigureBuyButtonCommand(sku, price)
		// The command is queued before the no-view check, so a call made while no holder is
		// attached is kept and applied when a view attaches.
		mViewCommands.beforeApply(configureBuyButtonCommand)

		// With no attached views the method returns before afterApply, so a one-shot command stays
		// queued until a view attaches.
		if (mViews == null || mViews!!.isEmpty())
			return

		for (view in mViews!!) {
			view.showMessage(sku, price)
		}

		// For AddToEnd commands afterApply leaves the queue unchanged, and the command stays in it
		// for replay.
		mViewCommands.afterApply(configureBuyButtonCommand)
	}

	/**
	 * Method shows feature unlocked.
	 */
	override fun showFeatureUnlocked(sku: String) {
		// The locked and unlocked commands both append, so the queue can hold both, and on replay
		// they run in call order with the last one deciding. For example, locked followed by
		// unlocked leaves a reattached row showing the activated label.
		val showActivatedViewCommand = ShowActivatedViewCommand(sku)
		mViewCommands.beforeApply(showActivatedViewCommand)

		if (mViews == null || mViews!!.isEmpty())
			return

		for (view in mViews!!) {
			view.showFeatureUnlocked(sku)
		}

		mViewCommands.afterApply(showActivatedViewCommand)
	}

	/**
	 * Method shows feature locked.
	 */
	override fun showFeatureLocked(sku: String) {
		val showBuyButtonCommand = ShowBuyButtonCommand(sku)
		mViewCommands.beforeApply(showBuyButtonCommand)

		if (mViews == null || mViews!!.isEmpty())
			return

		for (view in mViews!!) {
			view.showFeatureLocked(sku)
		}

		mViewCommands.afterApply(showBuyButtonCommand)
	}

	/**
	 * Method consumes purchase for given sku.
	 */
	override fun consumePurchase(sku: String) {
		val consumeProductCommand = ConsumeProductCommand(sku)
		mViewCommands.beforeApply(consumeProductCommand)

		if (mViews == null || mViews!!.isEmpty())
			return

		for (view in mViews!!) {
			view.consumePurchase(sku)
		}

		mViewCommands.afterApply(consumeProductCommand)
	}

	/**
	 * Method launches purchase.
	 */
	override fun launchPurchase(sku: String, price: String) {
		val initiatePurchaseCommand = InitiatePurchaseCommand(sku, price)
		mViewCommands.beforeApply(initiatePurchaseCommand)

		if (mViews == null || mViews!!.isEmpty())
			return

		for (view in mViews!!) {
			view.launchPurchase(sku, price)
		}

		mViewCommands.afterApply(initiatePurchaseCommand)
	}


	/**
	 * Method opens paywall
	 */
	override fun openPaywall() {
		val openSignInActivityCommand = OpenSignInActivityCommand()
		mViewCommands.beforeApply(openSignInActivityCommand)

		if (mViews == null || mViews!!.isEmpty())
			return

		for (view in mViews!!) {
			view.openPaywall()
		}

		mViewCommands.afterApply(openSignInActivityCommand)
	}

	/**
	 * Unlike the other commands, opening sign-in is delivered once and then dropped, so a view that
	 * attaches later does not open it again.
	 */
	inner class OpenSignInActivityCommand internal constructor() : ViewCommand<FeatureCatalogManagerHolderView>("openSignInActivity", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy::class.java) {

		/**
		 * A replay from the queue reaches a view through apply, which calls openPaywall on that
		 * view.
		 */
		override fun apply(viewCommand: FeatureCatalogManagerHolderView) {
			viewCommand.openPaywall()
		}
	}

	/**
	 * Because this command uses AddToEndStrategy, any view that attaches later also gets
	 * launchPurchase when the queue is replayed.
	 */
	inner class InitiatePurchaseCommand internal constructor(val sku: String, val price: String) : ViewCommand<FeatureCatalogManagerHolderView>("initiatePurchase", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

		override fun apply(viewCommand: FeatureCatalogManagerHolderView) {
			viewCommand.launchPurchase(sku, price)
		}
	}

	inner class ConsumeProductCommand internal constructor(val sku: String) : ViewCommand<FeatureCatalogManagerHolderView>("consumeProduct", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

		override fun apply(viewCommand: FeatureCatalogManagerHolderView) {
			viewCommand.consumePurchase(sku)
		}
	}

	inner class ShowBuyButtonCommand internal constructor(val sku: String) : ViewCommand<FeatureCatalogManagerHolderView>("showBuyButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

		override fun apply(viewCommand: FeatureCatalogManagerHolderView) {
			viewCommand.showFeatureLocked(sku)
		}
	}

	inner class ShowActivatedViewCommand internal constructor(val sku: String) : ViewCommand<FeatureCatalogManagerHolderView>("showActivatedView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

		override fun apply(viewCommand: FeatureCatalogManagerHolderView) {
			viewCommand.showFeatureUnlocked(sku)
		}
	}

	/**
	 * Keeps the sku and price so that a replayed command sets the same button text and click
	 * target as the original call.
	 */
	inner class ConfigureBuyButtonCommand internal constructor(val sku: String, val price: String) : ViewCommand<FeatureCatalogManagerHolderView>("configureBuyButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy::class.java) {

		override fun apply(viewCommand: FeatureCatalogManagerHolderView) {
			viewCommand.showMessage(sku, price)
		}
	}
}

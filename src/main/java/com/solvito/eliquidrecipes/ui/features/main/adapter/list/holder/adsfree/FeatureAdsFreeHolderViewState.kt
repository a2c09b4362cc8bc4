/*
 * Records the ads-free holder's six view calls, wrapping each in its own command class and passing
 * it to apply. apply queues the command, runs it on each attached view, then calls afterApply.
 * With no view attached, apply returns right after queuing, so the command waits for the next
 * view. Each command class keeps the call's arguments and tags itself with the method name under
 * AddToEndStrategy.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * View state of the ads-free holder, in the form of its catalog manager sibling: each command is
 * kept until every attached view has received it.
 */
open class `FeatureAdsFreeHolderView$$State` : MvpViewState<FeatureAdsFreeHolderView>(), FeatureAdsFreeHolderView {

	override fun launchPurchase(sku: String, secret: String) = apply(LaunchPurchaseCommand(sku, secret))

	override fun openPaywall() = apply(OpenPaywallCommand())

	override fun consumePurchase(token: String) = apply(ConsumePurchaseCommand(token))

	override fun showFeatureLocked(feature: String) = apply(ShowFeatureLockedCommand(feature))

	override fun showFeatureUnlocked(feature: String) = apply(ShowFeatureUnlockedCommand(feature))

	override fun showMessage(title: String, message: String) = apply(ShowMessageCommand(title, message))

	/**
	 * Order matters here. beforeApply runs before the empty check so the command is kept, and
	 * afterApply runs after the loop, once every view has received it.
	 */
	private fun apply(command: ViewCommand<FeatureAdsFreeHolderView>) {
		mViewCommands.beforeApply(command)

		// Kotlin cannot smart-cast a mutable inherited Java field, so the !! follows the null
		// test.
		if (mViews == null || mViews!!.isEmpty())
			return

		for (view in mViews!!) {
			command.apply(view)
		}

		mViewCommands.afterApply(command)
	}

	/**
	 * sku and secret are stored as passed and handed back unchanged on replay.
	 */
	inner class LaunchPurchaseCommand internal constructor(val sku: String, val secret: String) : ViewCommand<FeatureAdsFreeHolderView>("launchPurchase", AddToEndStrategy::class.java) {
		override fun apply(view: FeatureAdsFreeHolderView) = view.launchPurchase(sku, secret)
	}

	/**
	 * This command carries no data, so every replay calls openPaywall with nothing to restore.
	 */
	inner class OpenPaywallCommand internal constructor() : ViewCommand<FeatureAdsFreeHolderView>("openPaywall", AddToEndStrategy::class.java) {
		override fun apply(view: FeatureAdsFreeHolderView) = view.openPaywall()
	}

	inner class ConsumePurchaseCommand internal constructor(val token: String) : ViewCommand<FeatureAdsFreeHolderView>("consumePurchase", AddToEndStrategy::class.java) {
		override fun apply(view: FeatureAdsFreeHolderView) = view.consumePurchase(token)
	}

	inner class ShowFeatureLockedCommand internal constructor(val feature: String) : ViewCommand<FeatureAdsFreeHolderView>("showFeatureLocked", AddToEndStrategy::class.java) {
		override fun apply(view: FeatureAdsFreeHolderView) = view.showFeatureLocked(feature)
	}

	inner class ShowFeatureUnlockedCommand internal constructor(val feature: String) : ViewCommand<FeatureAdsFreeHolderView>("showFeatureUnlocked", AddToEndStrategy::class.java) {
		override fun apply(view: FeatureAdsFreeHolderView) = view.showFeatureUnlocked(feature)
	}

	inner class ShowMessageCommand internal constructor(val title: String, val message: String) : ViewCommand<FeatureAdsFreeHolderView>("showMessage", AddToEndStrategy::class.java) {
		override fun apply(view: FeatureAdsFreeHolderView) = view.showMessage(title, message)
	}
}

/*
 * Takes the payment dialog's four view calls. Each one wraps its call in a Command lambda, tagged
 * with the method name under AddToEndStrategy. apply records that command in mViewCommands and
 * then runs it on every attached view.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

/**
 * View state of the payment-required dialog: each command is kept until every attached view has
 * received it, so a recreated dialog is replayed the same calls.
 */
class `FeaturePaymentRequiredDialogView$$State` : MvpViewState<FeaturePaymentRequiredDialogView>(), FeaturePaymentRequiredDialogView {

    override fun showActivatedView(sku: String) = apply(Command("showActivatedView") { it.showActivatedView(sku) })

    override fun initiatePurchase(sku: String, hash: String) = apply(Command("initiatePurchase") { it.initiatePurchase(sku, hash) })

    override fun showBuyButton(sku: String) = apply(Command("showBuyButton") { it.showBuyButton(sku) })

    override fun configureBuyButton(sku: String, price: String) = apply(Command("configureBuyButton") { it.configureBuyButton(sku, price) })

    /**
     * beforeApply comes before the empty check, so a call made with no view attached still waits
     * in the queue for the next view. afterApply runs only after every attached view has received
     * the command.
     */
    private fun apply(command: Command) {
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            command.apply(view)
        }

        mViewCommands.afterApply(command)
    }

    inner class Command(tag: String, private val call: (FeaturePaymentRequiredDialogView) -> Unit) : ViewCommand<FeaturePaymentRequiredDialogView>(tag, AddToEndStrategy::class.java) {
        override fun apply(view: FeaturePaymentRequiredDialogView) = call(view)
    }
}

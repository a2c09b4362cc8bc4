/*
 * Displays a paid-feature offer whose layout, texts and products are set through configure before
 * it is shown. After the view is created, it fills in the texts, connects billing with itself as
 * the listener and hands the products to the presenter. The presenter then drives the buy button
 * and the activated label through the view interface, and billing purchase updates go back to the
 * presenter for a privilege check.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.presenter.InjectPresenter
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpDialogFragment
import com.solvito.eliquidrecipes.model.feature.BillingManager
import com.solvito.eliquidrecipes.model.entity.PrivilegeType
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.show

import javax.inject.Inject

class FeaturePaymentRequiredDialog : MvpDialogFragment(), BillingManager.BillingListener, FeaturePaymentRequiredDialogView {

    @InjectPresenter
    lateinit var presenter: FeaturePaymentRequiredPresenter

    @Inject lateinit var billingManager: BillingManager

    init {
        // Injects billingManager at construction, so it is set before onViewCreated uses it.
        ELPApp.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates whatever layout configure set; layoutRes is still zero if configure was not
        // called.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.featureName)!!.text = getString(featureNameRes)
        view.findViewById<TextView>(R.id.featureDescription)!!.text = getString(featureDescriptionRes)

        billingManager.connect({}, this)

        // The presenter reads only the first product, so configure must supply a non-empty list.
        presenter.onSkuDetailsLoaded(skuDetails)
    }

    /**
     * Returns the same dialog for chaining and must run before the view is created, because
     * onViewCreated reads every value set here.
     */
    fun configure(layoutRes: Int, featureNameRes: Int, featureDescriptionRes: Int, skuDetails: List<SkuDetails>): FeaturePaymentRequiredDialog {
        this.layoutRes = layoutRes
        this.featureNameRes = featureNameRes
        this.featureDescriptionRes = featureDescriptionRes
        this.skuDetails = skuDetails
        return this
    }

    private var layoutRes = 0
    private var featureNameRes = 0
    private var featureDescriptionRes = 0
    private lateinit var skuDetails: List<SkuDetails>

    override fun initiatePurchase(sku: String, hash: String) {
        // Assumes the dialog is attached to an Activity; a null or non-Activity context makes the
        // cast throw.
        billingManager.initiatePurchaseFlow(context as Activity, sku, hash)
    }

    override fun configureBuyButton(sku: String, price: String) {
        with (requireView().findViewById<AppCompatButton>(R.id.buyButton)!!) {
            text = this@FeaturePaymentRequiredDialog.context?.getString(R.string.features_buy, price)
            setOnClickListener {
                // When billing is not ready, the tap only reconnects and starts no purchase, so
                // the user must tap again.
                if (billingManager.isBillingReady()) presenter.startPurchase(sku)
                else
                    billingManager.connect({}, this@FeaturePaymentRequiredDialog)
            }
        }
    }

    override fun showActivatedView(sku: String) {
        requireView().findViewById<AppCompatButton>(R.id.buyButton)!!.hide(false)
        requireView().findViewById<TextView>(R.id.activated)!!.show()
    }

    override fun showBuyButton(sku: String) {
        requireView().findViewById<AppCompatButton>(R.id.buyButton)!!.show()
        requireView().findViewById<TextView>(R.id.activated)!!.hide()
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        // Always checks the feature_catalogs product against the CATALOGS privilege, whatever
        // product configure supplied.
        presenter.checkFeaturePrivilege(purchases, "feature_catalogs", PrivilegeType.CATALOGS)
    }

    override fun onConsumeFinished(token: String, code: Int) {
    }
}

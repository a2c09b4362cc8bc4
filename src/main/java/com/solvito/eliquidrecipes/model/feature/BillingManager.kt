/*
 * Connects to the Play Billing service, looks up sku details, starts in-app purchase flows and
 * consumes purchases, reporting results to one BillingListener. The client is built with this
 * object as its PurchasesUpdatedListener, so purchase-flow results come back through
 * onPurchasesUpdated. connect must succeed before the other calls are useful. It stores the
 * listener and, once setup returns OK, asks for the owned in-app purchases.
 */
package com.solvito.eliquidrecipes.model.feature

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Wraps the Play Billing client. It only passes on what the store reports; privileges come from
 * the server once a purchase is registered there.
 */
class BillingManager(context: Context) : PurchasesUpdatedListener {

    interface BillingListener {
        fun onPurchasesUpdated(purchases: List<Purchase>)

        fun onConsumeFinished(token: String, code: Int)
    }

    private val billingClient = BillingClient.newBuilder(context).setListener(this).build()
    /**
     * While this is null, purchase and consume results are dropped. Each connect call replaces it,
     * and connect's default argument clears it.
     */
    private var billingListener: BillingListener? = null

    val isConnected get() = isBillingReady()

    fun isBillingReady() = billingClient.isReady

    fun startConnection(listener: () -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                // Any other response code drops the callback, so after a failed setup neither
                // billingCallback nor queryPurchases runs.
                if (responseCode == BillingResponse.OK) listener()
            }

            // Nothing happens on disconnect, so the caller has to start a new connection itself.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * The listener gets the owned purchases once connected, and every later update.
     */
    fun connect(billingCallback: () -> Unit, billingListener: BillingListener? = null) {
        // Set before connecting, so the purchase query that runs on setup already has somewhere to
        // report.
        this.billingListener = billingListener
        startConnection {
            billingCallback()
            queryPurchases()
        }
    }

    fun disconnect() {
        billingClient.endConnection()
    }

    fun querySkuDetails(type: String, skus: List<String>, callback: (Int, MutableList<SkuDetails>?) -> Unit) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build()
        // The callback receives the response code and the list exactly as the client gives them,
        // and the list may be null.
        billingClient.querySkuDetailsAsync(params) { code, list -> callback(code, list) }
    }

    /**
     * Gives the store's details of the skus, as querySkuDetails does.
     */
    fun queryPurchases(type: String, skus: List<String>, callback: (Int, MutableList<SkuDetails>?) -> Unit) =
            querySkuDetails(type, skus, callback)

    fun queryPurchases() {
        val result = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        // Only in-app items are queried, and a non-OK result is not reported at all.
        if (result.responseCode == BillingResponse.OK) billingListener?.onPurchasesUpdated(result.purchasesList)
    }

    /**
     * hash is the MD5 of the user id, sent as the purchase's account id.
     */
    fun launchPurchaseFlow(activity: Activity, sku: String, hash: String) {
        val params = BillingFlowParams.newBuilder().setSku(sku).setType(BillingClient.SkuType.INAPP).setAccountId(hash).build()
        billingClient.launchBillingFlow(activity, params)
    }

    fun initiatePurchaseFlow(activity: Activity, sku: String, hash: String) = launchPurchaseFlow(activity, sku, hash)

    fun consumePurchase(token: String) {
        // The listener receives the token the store reports together with the result code, whether
        // or not consumption succeeded.
        billingClient.consumeAsync(token) { code, purchaseToken -> billingListener?.onConsumeFinished(purchaseToken, code) }
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows, and a null list, are not passed on.
        if (responseCode == BillingResponse.OK && purchases != null) billingListener?.onPurchasesUpdated(purchases)
    }
}

/*
 * Decides whether the purchase dialog shows a buy button or an activated label, based on the login
 * state, the latest matching purchase and the user's privileges. startPurchase marks a purchase as
 * pending. A later privilege check then registers the newest matching purchase with the server,
 * stores the returned privileges in the session and database, and clears the pending mark.
 */
package com.solvito.eliquidrecipes.ui.dialog.feature

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.feature.hasPrivilege
import com.solvito.eliquidrecipes.model.entity.Privilege
import com.solvito.eliquidrecipes.model.entity.PrivilegeType
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import java.util.Comparator

import javax.inject.Inject

@InjectViewState
class FeaturePaymentRequiredPresenter : MvpPresenter<FeaturePaymentRequiredDialogView>() {

    @Inject lateinit var userSession: SessionManager
    @Inject lateinit var apiService: ApiService
    @Inject lateinit var database: DatabaseDefinition

    fun onSkuDetailsLoaded(skuDetails: List<SkuDetails>) {
        // Dependencies are injected here rather than at construction, so this must run before
        // checkFeaturePrivilege or startPurchase use them.
        ELPApp.component.inject(this)
        val skuDetail = skuDetails[0]
        viewState.configureBuyButton(skuDetail.sku, skuDetail.price)
    }

    private fun showActivated(sku: String) {
        viewState.showActivatedView(sku)
    }

    private fun showBuyButton(sku: String) {
        viewState.showBuyButton(sku)
    }

    private fun initiatePurchase(sku: String, hash: String) {
        viewState.initiatePurchase(sku, hash)
    }

    private class PurchaseTimeComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            // Orders purchases by ascending purchase time; elements are cast to Purchase.
            return compareValues((first as Purchase).purchaseTime, (second as Purchase).purchaseTime)
        }
    }

    private fun sendPurchaseToServer(purchase: Purchase, privilege: PrivilegeType) {
        apiService.registerProduct(purchase.sku, purchase.orderId, purchase.purchaseToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    storePrivileges(it as List<Privilege>, purchase.sku, privilege)
            },{
                // On failure the pending mark is cleared, so later updates do not retry until
                // startPurchase runs again.
                purchaseState = purchaseNoneState
            })
    }

    fun checkFeaturePrivilege(purchases: List<Purchase>, feature: String, privilege: PrivilegeType) {
        if (!userSession.isLoggedIn()) {
            showBuyButton(feature)
            return
        }
        // Sorting ascending and then taking the last match picks the newest purchase of this
        // product: times 100 and 200 for it and 300 for another product yield the one at 200.
        val lastPurchase = purchases.sortedWith(PurchaseTimeComparator())
            .lastOrNull { it.sku == feature }
        if (lastPurchase != null)
            if (!userSession.user.hasPrivilege(privilege)) {
                // An existing purchase without the privilege changes the view only while a
                // purchase is pending; otherwise nothing is shown.
                if (purchaseState == purchaseBuyState)
                    sendPurchaseToServer(lastPurchase, privilege)
            } else showActivated(feature)
        else
            if (!userSession.user.hasPrivilege(privilege))
                showBuyButton(feature)
            else showActivated(feature)
    }

    private fun storePrivileges(list: List<Privilege>, sku: String, privilege: PrivilegeType) {
        // The activated view is shown when the returned list grants the feature's privilege.
        if (list.any { it.name == privilege.type }) showActivated(sku)
        userSession.user.privileges = list
        // The session's privileges are replaced by the server's list, which is also saved along
        // with the user's privilege schedules.
        UserPersister(database).savePrivileges(list)
        UserPersister(database).replacePrivilegeSchedules(listOf(userSession.user))
        purchaseState = purchaseNoneState
    }

    fun startPurchase(sku: String) {
        if (userSession.isLoggedIn()) {
            purchaseState = purchaseBuyState
            // Only a logged-in user can start; the pending mark is set before the flow launches,
            // and the MD5 of the user id is passed as the hash.
            initiatePurchase(sku, Md5Utils.md5(userSession.user.id.toString()))
        }
    }

    // While a purchase started here is pending, a matching purchase gets registered on the server.
    private val purchaseNoneState = 0
    private val purchaseBuyState = 1

    private var purchaseState = purchaseNoneState
}

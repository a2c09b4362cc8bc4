/*
 * Base presenter for feature rows that decides whether a paid feature is locked or unlocked and
 * drives its purchase. buyFeature starts the purchase flow through the view, or opens sign-in when
 * the user is logged out, and marks the state pending. A later checkPrivilege call with the
 * store's purchases then either registers the newest matching purchase with the server or asks the
 * view to consume it. savePrivileges stores the returned privileges on the session user and in the
 * database, then sets the state back to idle. Every view effect goes through viewState.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder

import android.os.Bundle
import com.android.billingclient.api.Purchase
import com.arellomobile.mvp.MvpPresenter
import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.feature.hasPrivilege
import com.solvito.eliquidrecipes.model.entity.Privilege
import com.solvito.eliquidrecipes.model.entity.PrivilegeType
import com.solvito.eliquidrecipes.model.storage.UserPersister
import com.solvito.eliquidrecipes.utils.SessionManager
import com.solvito.eliquidrecipes.utils.Md5Utils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

abstract class FeatureHolderPresenter<T : FeatureHolderView> : MvpPresenter<T>() {

    @Inject
    lateinit var userSession: SessionManager
    @Inject
    lateinit var apiService: ApiService
    @Inject
    lateinit var database: DatabaseDefinition

    private val idleState = 0
    // Set while a purchase started here still has to be registered with the server
    private val pendingState = 1

    /**
     * Shared by buyFeature, checkPrivilege and the registration callbacks. Both success and error
     * return it to idle.
     */
    private var state = idleState

    private fun requestConsume(token: String) {
        viewState.consumePurchase(token)
    }

    private fun notifyUnlocked(feature: String) {
        viewState.showFeatureUnlocked(feature)
    }

    private fun notifyLocked(feature: String) {
        viewState.showFeatureLocked(feature)
    }

    private fun requestPaywall() {
        viewState.openPaywall()
    }

    private fun startPurchase(sku: String, secret: String) {
        viewState.launchPurchase(sku, secret)
    }

    private fun verifyPurchase(purchase: Purchase, privilege: PrivilegeType) {
        // The request runs on the io scheduler and its result arrives on the main thread, so
        // savePrivileges changes the session and the view there. On error the state is only reset
        // to idle and nothing is shown.
        apiService.registerProduct(purchase.sku, purchase.orderId, purchase.purchaseToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r -> savePrivileges(r as List<Privilege>, purchase.sku, privilege) }, { state = idleState })
    }

    /**
     * Purchases are sorted ascending by purchaseTime and lastOrNull takes the newest one whose sku
     * equals feature. With times 100 and 200 for that sku, the one at 200 is used. With no match,
     * the user's privilege alone decides locked or unlocked.
     */
    fun checkPrivilege(purchases: List<Purchase>, feature: String, privilege: PrivilegeType) {
        if (userSession.isLoggedIn()) {
            purchases.sortedWith(PurchaseTimeComparator())
                    .lastOrNull { p -> p.sku == feature }?.let { purchase ->
                        if (!userSession.user.hasPrivilege(privilege)) {
                            // Only while a purchase started by buyFeature is pending is it
                            // registered with the server. Otherwise an owned purchase without the
                            // privilege is sent for consumption.
                            if (state == pendingState) verifyPurchase(purchase, privilege) else requestConsume(purchase.purchaseToken)
                        } else {
                            notifyUnlocked(feature)
                        }
                    } ?: if (!userSession.user.hasPrivilege(privilege)) {
                notifyLocked(feature)
            } else {
                notifyUnlocked(feature)
            }
        } else {
            // Logged-out users always see the feature locked, whatever purchases exist.
            notifyLocked(feature)
        }
    }

    private fun savePrivileges(list: List<Privilege>, sku: String, privilege: PrivilegeType) {
        // The unlocked notice is sent only when the returned list grants the feature's privilege.
        if (list.any { it.name == privilege.type }) {
            notifyUnlocked(sku)
        }

        // The server list replaces the user's privileges outright, even when it does not contain
        // this feature's privilege.
        userSession.user.privileges = list

        UserPersister(database).savePrivileges(list)
        UserPersister(database).replacePrivilegeSchedules(listOf(userSession.user))

        // Once idle, a later checkPrivilege for a purchase without the privilege consumes it
        // instead of registering it again.
        state = idleState
    }

    fun buyFeature(sku: String) {
        if (userSession.isLoggedIn()) {
            state = pendingState
            // The secret is the MD5 of the user id's string form.
            startPurchase(sku, Md5Utils.md5(userSession.user.id.toString()))
        } else {
            requestPaywall()
        }

        // The analytics event is logged on every call, whether or not the user is logged in.
        val bundle = Bundle()
        bundle.putString("sku", sku)

        ELPApp.getAnalytics().logEvent("buy_feature", bundle)
    }

    /**
     * Despite the type parameter, each argument is cast to Purchase, so the comparator only works
     * on Purchase lists. compareValues orders oldest first.
     */
    class PurchaseTimeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Purchase).purchaseTime, (o2 as Purchase).purchaseTime)
        }
    }
}

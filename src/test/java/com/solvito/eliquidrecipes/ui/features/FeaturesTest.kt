/*
 * Checks the paid-features section that is reached from the navigation drawer, using the ads card
 * at list position 0. openFeatures opens the section and waits for its two cards. adsCard then
 * exposes the card's view holder and its billingManager. A guest is sent to sign-in. For a saved
 * user, a cancelled store flow leaves the card locked and the ad free to show. A purchase is
 * reported to onPurchasesUpdated and registered by the server. That purchase activates the card,
 * stores an "Ad" privilege and keeps the place-details ad hidden.
 */
package com.solvito.eliquidrecipes.ui.features

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponse
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.navigation.NavigationView
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.Privilege
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureViewHolder
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.places.details.PlaceDetailsActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The paid features: the store stand-in answers unpaid; only a purchase it reports and the server registers unlocks. */
@RunWith(RobolectricTestRunner::class)
class FeaturesTest {

    @After
    fun resetStatics() = AppStatics.reset()

    private fun openFeatures(main: MainActivity): RecyclerView {
        // Goes through the drawer menu the way a user tap would, instead of adding the fragment
        // directly.
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.features, 0)
        TestApp.waitFor("the features section") { main.supportFragmentManager.findFragmentByTag("features")?.view != null }
        val list = main.supportFragmentManager.findFragmentByTag("features")!!.view!!.findViewById<RecyclerView>(R.id.list)!!
        // Both checks are needed: the adapter can already report 2 items before the holder at
        // position 0 is laid out and can be found.
        TestApp.waitFor("the feature cards") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    private fun adsCard(list: RecyclerView) = list.findViewHolderForAdapterPosition(0) as FeatureViewHolder

    @Test
    fun guestSeesTheFeaturesAndIsSentToSignInToBuy() {
        val card = adsCard(openFeatures(TestApp.launch())).itemView
        // With no signed-in user the buy button's text contains "n/a".
        assertTrue(card.findViewById<android.widget.Button>(R.id.buyButton)!!.text.contains("n/a"))

        card.findViewById<View>(R.id.buyButton)!!.performClick()
        TestApp.nextStarted(SignInActivity::class.java)
    }

    @Test
    fun purchaseUnlocksOnlyWhenTheStoreReportsItAndTheServerRegistersIt() {
        TestApp.savedUser("buyer")
        val main = TestApp.launch()
        val card = adsCard(openFeatures(main))
        val buy = card.itemView.findViewById<View>(R.id.buyButton)!!
        val activated = card.itemView.findViewById<View>(R.id.activated)!!

        // The store stand-in cancels the flow: nothing is registered, the card stays locked.
        buy.performClick()
        // Drains the main looper so the store's cancelled result is handled before the visibility
        // checks.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, buy.visibility)
        assertEquals(View.GONE, activated.visibility)
        val places = TestApp.open(PlaceDetailsActivity::class.java, placeIntent(main))
        val adView = places.findViewById<View>(R.id.adView)!!
        // Before any purchase, making the ad visible by hand sticks.
        adView.visibility = View.VISIBLE
        assertEquals(View.VISIBLE, adView.visibility)

        // The test plays the store reporting a paid purchase.
        card.billingManager.onPurchasesUpdated(BillingResponse.OK, mutableListOf(Purchase(
                """{"productId":"ads_free","orderId":"GPA.1","purchaseToken":"token-1","purchaseTime":1}""", "")))
        TestApp.waitFor("the card activated") { activated.visibility == View.VISIBLE }
        // Activation is confirmed locally too: the single stored Privilege row is named "Ad".
        assertEquals("Ad", SQLite.select().from(Privilege::class.java).querySingle()!!.name)

        // With the "Ad" privilege the ad stays hidden.
        val adFree = TestApp.open(PlaceDetailsActivity::class.java, placeIntent(main)).findViewById<View>(R.id.adView)!!
        adFree.visibility = View.VISIBLE
        // Once the privilege exists, the VISIBLE set just above does not hold, and the view reads
        // GONE right afterwards.
        assertEquals(View.GONE, adFree.visibility)
    }

    private fun placeIntent(main: MainActivity): android.content.Intent {
        // Starts place details for id 1 with an address and coordinates, then takes the intent
        // that was started so TestApp.open can build the activity from it.
        Navigator.openPlaceDetails(main, 1, "1 Sample Street", LatLng(52.52, 13.405))
        return TestApp.nextStarted(PlaceDetailsActivity::class.java)
    }
}

/*
 * Tests the support section of the main screen under Robolectric: reaching it from the drawer, the
 * buttons that start each support screen, and what those screens show. openHub launches the app,
 * optionally drops the network first, and returns the support fragment's view. open clicks one of
 * its buttons and opens the activity that click started. setConnected fakes the connectivity state
 * and broadcasts the change, which the offline test uses to hide and restore the FAQ button.
 */
package com.solvito.eliquidrecipes.ui.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.ui.support.faq.categories.FaqActivity
import com.solvito.eliquidrecipes.ui.support.feedback.FeedbackActivity
import com.solvito.eliquidrecipes.ui.support.guide.GuideActivity
import com.solvito.eliquidrecipes.ui.support.tos.TosActivity
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import com.solvito.eliquidrecipes.ui.user.signup.SignUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** The support hub from the drawer, and the terms, guide and about screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * When offline is set, the network is dropped before the drawer is used. The test then waits
     * for the my_recipes fragment, the sign that the app has switched to offline mode.
     */
    private fun openHub(offline: Boolean = false): View {
        val main = TestApp.launch()
        if (offline) {
            setConnected(false)
            TestApp.waitFor("offline mode") { main.supportFragmentManager.findFragmentByTag("my_recipes") != null }
        }
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.support, 0)
        TestApp.waitFor("the support section") { main.supportFragmentManager.findFragmentByTag("support")?.isVisible == true }
        return main.supportFragmentManager.findFragmentByTag("support")!!.requireView()
    }

    private fun <T : Activity> open(hub: View, button: Int, cls: Class<T>): T {
        hub.findViewById<View>(button)!!.performClick()
        return TestApp.open(cls, TestApp.nextStarted(cls))
    }

    /**
     * Loaded by name, so the cast to Class<Activity> is unchecked. A missing class fails when each
     * test instance is created.
     */
    @Suppress("UNCHECKED_CAST")
    private val aboutClass = Class.forName("com.solvito.eliquidrecipes.ui.support.about.AboutActivity") as Class<Activity>

    @Test
    fun hubOpensEachSupportScreen() {
        val hub = openHub()
        assertEquals(View.VISIBLE, hub.findViewById<View>(R.id.faq)!!.visibility)
        listOf(R.id.faq to FaqActivity::class.java, R.id.tos to TosActivity::class.java, R.id.feedback to FeedbackActivity::class.java,
                R.id.about to aboutClass, R.id.guide to GuideActivity::class.java).forEach { (button, cls) ->
            hub.findViewById<View>(button)!!.performClick()
            TestApp.nextStarted(cls)
            // Runs the main looper's queued work before the next button is clicked, so each click
            // is handled on its own.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun hubHidesTheFaqOffline() {
        val hub = openHub(offline = true)
        // The FAQ button is hidden while offline and comes back once connectivity returns.
        TestApp.waitFor("the faq hidden") { hub.findViewById<View>(R.id.faq)!!.visibility == View.GONE }

        setConnected(true)
        TestApp.waitFor("the faq shown") { hub.findViewById<View>(R.id.faq)!!.visibility == View.VISIBLE }
    }

    @Test
    fun termsOfUseShowTheTermsText() {
        val tos = open(openHub(), R.id.tos, TosActivity::class.java)
        assertEquals(tos.getString(R.string.terms_of_use), tos.supportActionBar!!.title.toString())
        assertTrue(tos.findViewById<TextView>(R.id.tos)!!.text.contains("at your own risk"))
    }

    @Test
    fun signUpOpensTheTermsToo() {
        val main = TestApp.launch()
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.login, 0)
        val signIn = TestApp.open(SignInActivity::class.java, TestApp.nextStarted(SignInActivity::class.java))
        signIn.findViewById<View>(R.id.signUpButton)!!.performClick()
        val signUp = TestApp.open(SignUpActivity::class.java, TestApp.nextStarted(SignUpActivity::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // The sign-up screen's terms link starts the same TosActivity as the hub.
        signUp.findViewById<View>(R.id.tos_link)!!.performClick()
        TestApp.nextStarted(TosActivity::class.java)
    }

    @Test
    fun eachGuideShowsAndBackClosesItFirst() {
        val guide = open(openHub(), R.id.guide, GuideActivity::class.java)
        val scroll = guide.findViewById<ScrollView>(R.id.scroll)!!
        listOf(R.id.catalogs, R.id.one_shot).forEach { button ->
            guide.findViewById<View>(button)!!.performClick()
            assertEquals(View.GONE, guide.findViewById<View>(R.id.guides)!!.visibility)
            assertEquals(1, scroll.childCount)

            guide.onBackPressed()
            assertFalse(guide.isFinishing)
            assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.guides)!!.visibility)
            assertEquals(0, scroll.childCount)
            shadowOf(Looper.getMainLooper()).idle()
        }
        guide.onBackPressed()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionTranslatorsAndLinks() {
        val about = open(openHub(), R.id.about, aboutClass)
        assertEquals(about.getString(R.string.version, "1.10.2"), about.findViewById<TextView>(R.id.version)!!.text.toString())
        // Measured and laid out by hand so view holders exist for the positions read below.
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        val list = about.findViewById<RecyclerView>(R.id.list)!!.apply { measure(0, 0); layout(0, 0, 480, 2000) }
        assertEquals(6, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Español", first.findViewById<TextView>(R.id.language)!!.text.toString())

        first.performClick()
        // A translator row opens that translator's account screen, passing the user id as the id
        // extra.
        assertEquals(3083L, TestApp.nextStarted(UserAccountActivity::class.java).getLongExtra("id", 0))
        about.findViewById<View>(R.id.web)!!.performClick()
        // The web button starts an ACTION_VIEW intent for the site, which appears among the
        // intents othersStarted returns.
        assertTrue(TestApp.othersStarted().any { it.action == Intent.ACTION_VIEW && it.dataString == "https://www.app.example/" })
    }

    /**
     * Makes the shadow ConnectivityManager report a wifi network as active, in the connected or
     * disconnected state. CONNECTIVITY_ACTION is then broadcast, since changing the shadow alone
     * sends no notice to registered receivers.
     */
    private fun setConnected(connected: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}

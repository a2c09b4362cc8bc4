/*
 * Opens the feedback form through splash, main screen and support hub against a BackendServer. The
 * tests check when sending is allowed, what the server receives, and how the screen reacts to
 * losing the network or the server. Sent messages are read back from the server's emails list,
 * each a map with subject, from and body. The test that stops a server starts its own, so the
 * shared TestApp.server keeps answering the other tests.
 */
package com.solvito.eliquidrecipes.ui.support.feedback

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** Feedback from the support hub: the checked form, the e-mail it sends, the signed-in prefill and the offline notice. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /** Launches against [server], opens the support hub and its feedback screen. */
    private fun openFeedback(server: BackendServer = TestApp.server): FeedbackActivity {
        // Set before the splash is built so the whole start path talks to the given server.
        System.setProperty("elr.api.url", server.baseUrl())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = TestApp.open(MainActivity::class.java, TestApp.nextStarted(MainActivity::class.java))
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.support, 0)
        TestApp.waitFor("the support section") { main.supportFragmentManager.findFragmentByTag("support")?.isVisible == true }
        main.supportFragmentManager.findFragmentByTag("support")!!.requireView().findViewById<View>(R.id.feedback)!!.performClick()
        return TestApp.open(FeedbackActivity::class.java, TestApp.nextStarted(FeedbackActivity::class.java))
    }

    /**
     * Reads a field as an EditText; !! fails at once if the id is not in the layout.
     */
    private fun text(screen: FeedbackActivity, id: Int) = screen.findViewById<EditText>(id)!!

    @Test
    fun aGuestSendsFeedbackOnceTheEmailIsValid() {
        val feedback = openFeedback()
        assertEquals(feedback.getString(R.string.action_feedback), feedback.supportActionBar!!.title.toString())
        val send = feedback.findViewById<Button>(R.id.send)!!
        text(feedback, R.id.name).setText("Fay Guest")
        // fay@ has no domain, so send stays disabled even with the name and message filled.
        text(feedback, R.id.email).setText("fay@")
        text(feedback, R.id.message).setText("The calculator is great")
        assertFalse(send.isEnabled)

        text(feedback, R.id.email).setText("fay@example.org")
        assertTrue(send.isEnabled)
        send.performClick()
        // A sent message shows the message_sent toast and clears the message box. The server
        // records a body of the name, a blank line, then the message.
        TestApp.waitFor("the message sent") { ShadowToast.getTextOfLatestToast() == feedback.getString(R.string.message_sent) }
        assertEquals("", text(feedback, R.id.message).text.toString())
        assertTrue(TestApp.server.emails().any {
            it["subject"] == "feedback" && it["from"] == "fay@example.org" && it["body"] == "Fay Guest\n\nThe calculator is great"
        })
    }

    @Test
    fun aSignedInUserSendsUnderTheAccountNameAndEmail() {
        // The saved user exists before the app starts. The form is then filled from the account,
        // the name and e-mail fields are locked, and the sent body uses the account name.
        val user = TestApp.savedUser("fbSigned")
        val feedback = openFeedback()
        assertEquals("fbSigned", text(feedback, R.id.name).text.toString())
        assertEquals("fbSigned@example.org", text(feedback, R.id.email).text.toString())
        assertFalse(text(feedback, R.id.name).isEnabled || text(feedback, R.id.email).isEnabled)

        text(feedback, R.id.message).setText("Hello from ${user.name}")
        feedback.findViewById<Button>(R.id.send)!!.performClick()
        TestApp.waitFor("the e-mail") { TestApp.server.emails().any { it["from"] == "fbSigned@example.org" && it["body"] == "fbSigned\n\nHello from fbSigned" } }
    }

    @Test
    fun losingTheNetworkHidesTheFormAndBlamesTheClient() {
        val feedback = openFeedback()
        // Dropping connectivity swaps the form for the offline notice with the client-side text,
        // and retitles the screen as offline.
        setConnected(false)
        TestApp.waitFor("the offline notice") { feedback.findViewById<View>(R.id.offline)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, feedback.findViewById<View>(R.id.form)!!.visibility)
        assertEquals(feedback.getString(R.string.offline_client), feedback.findViewById<TextView>(R.id.offline)!!.text.toString())
        assertEquals(feedback.getString(R.string.offline), feedback.supportActionBar!!.title.toString())
    }

    @Test
    fun aServerThatIsGoneWhenSendingHidesTheFormAndBlamesTheServer() {
        val own = BackendServer.start(0)
        val feedback = openFeedback(own)
        // Stopping the server after the form is open means only the send fails. The notice then
        // shows the server-side text, and the typed message is kept.
        own.stop()
        text(feedback, R.id.name).setText("Gil")
        text(feedback, R.id.email).setText("gil@example.org")
        text(feedback, R.id.message).setText("Kept for later")
        feedback.findViewById<Button>(R.id.send)!!.performClick()

        TestApp.waitFor("the offline notice") { feedback.findViewById<View>(R.id.offline)!!.visibility == View.VISIBLE }
        assertEquals(feedback.getString(R.string.offline_server), feedback.findViewById<TextView>(R.id.offline)!!.text.toString())
        assertEquals("Kept for later", text(feedback, R.id.message).text.toString())
    }

    /**
     * Makes the shadow ConnectivityManager report a wifi network in the given state, then
     * broadcasts CONNECTIVITY_ACTION, since changing the shadow alone notifies no one.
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

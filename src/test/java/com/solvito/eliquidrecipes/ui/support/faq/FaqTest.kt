/*
 * Opens the FAQ through the full start path, splash then main screen then support hub, against a
 * chosen BackendServer. It then walks the FAQ from categories to questions to an answer dialog.
 * openFaq keeps the main activity in the main field so a test can later check how the app reacted.
 * rows forces a layout so every adapter position has a view to read.
 */
package com.solvito.eliquidrecipes.ui.support.faq

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.navigation.NavigationView
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import com.solvito.eliquidrecipes.ui.support.faq.categories.FaqActivity
import com.solvito.eliquidrecipes.ui.support.faq.questions.QuestionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The FAQ from the support hub: the server's categories in the app's language, their questions, an answer. */
@RunWith(RobolectricTestRunner::class)
class FaqTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * Set by openFaq, and read by the failure test to see the app switch to offline mode.
     */
    private lateinit var main: MainActivity

    /** Launches against [server] (the shared one by default), opens the hub, runs [beforeClick], then opens the FAQ. */
    private fun openFaq(server: BackendServer = TestApp.server, beforeClick: () -> Unit = {}): FaqActivity {
        // Set before the splash is built, since the splash starts the sync against this address.
        System.setProperty("elr.api.url", server.baseUrl())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        main = TestApp.open(MainActivity::class.java, TestApp.nextStarted(MainActivity::class.java))
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.support, 0)
        TestApp.waitFor("the support section") { main.supportFragmentManager.findFragmentByTag("support")?.isVisible == true }
        // Runs after the hub is visible but before the FAQ click, which lets a test stop the
        // server between the two.
        beforeClick()
        main.supportFragmentManager.findFragmentByTag("support")!!.requireView().findViewById<View>(R.id.faq)!!.performClick()
        return TestApp.open(FaqActivity::class.java, TestApp.nextStarted(FaqActivity::class.java))
    }

    private fun rows(list: RecyclerView, what: String): List<View> {
        // Waits for items, then lays the list out at 480 by 2000 so each position has a holder. A
        // position beyond that height would give null and fail on !!.
        TestApp.waitFor(what) { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.name)!!.text.toString()

    @Test
    fun aCategoryListsItsQuestionsAndAQuestionShowsItsAnswer() {
        val faq = openFaq()
        val categories = rows(faq.findViewById(R.id.list)!!, "the categories")
        assertEquals(listOf("Getting started", "Account"), categories.map(::name))

        // The second category, Account, opens a questions screen titled with that category.
        categories[1].performClick()
        val questions = TestApp.open(QuestionsActivity::class.java, TestApp.nextStarted(QuestionsActivity::class.java))
        assertEquals("Account", questions.supportActionBar!!.title.toString())
        val rows = rows(questions.findViewById(R.id.list)!!, "the questions")
        assertEquals("How do I reset my password?", name(rows[0]))

        rows[0].performClick()
        // The answer is shown as the message of the dialog fragment tagged simple.
        TestApp.waitFor("the answer") { questions.supportFragmentManager.findFragmentByTag("simple") != null }
        val dialog = (questions.supportFragmentManager.findFragmentByTag("simple") as DialogFragment).dialog!!
        assertEquals("Use Forgot password on the sign-in screen; a code is sent by e-mail.",
                dialog.findViewById<TextView>(R.id.messageView)!!.text.toString())
    }

    @Test
    fun aFailedLoadStopsTheSpinnerAndTheAppGoesOffline() {
        val own = BackendServer.start(0)
        // Stopping this test's own server before the FAQ click makes the FAQ's request fail. The
        // app then switches to offline mode, which the my_recipes fragment shows.
        val faq = openFaq(own) { own.stop() }
        TestApp.waitFor("offline mode") { main.supportFragmentManager.findFragmentByTag("my_recipes") != null }
        shadowOf(Looper.getMainLooper()).idle()
        // After the failure the pull-to-refresh spinner is stopped and the list never receives an
        // adapter.
        assertFalse(faq.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!.isRefreshing)
        assertEquals(null, faq.findViewById<RecyclerView>(R.id.list)!!.adapter)
    }
}

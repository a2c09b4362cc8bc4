/*
 * Checks the app's cold start under Robolectric: the splash screen syncs with a BackendServer
 * started once for the class, then hands over to the main screen, or shows an error when nothing
 * answers. Each test sets the API address in the elr.api.url system property before building
 * SplashActivity. waitFor pumps the main looper while the background work runs.
 */
package com.solvito.eliquidrecipes.ui.splash

import android.content.Intent
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The program's start: ELPApp, then the splash's sync against the backend, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Started with 0 and reached only through baseUrl().
            server = BackendServer.start(0)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * Polls the condition every 20 ms for up to 30 seconds. Between polls it runs queued
     * main-looper work so results from background threads get delivered. Past the deadline, check
     * throws with the description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun guestLaunchSyncsTheCatalogAndOpensMain() {
        System.setProperty("elr.api.url", server.baseUrl())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        // nextStartedActivity removes each intent it returns, so intents are gathered across polls
        // until one targets MainActivity.
        val started = ArrayList<Intent>()
        waitFor("the main screen") {
            app.nextStartedActivity?.let { started.add(it) }
            started.any { it.component?.className == MainActivity::class.java.name }
        }
        // The sync has stored at least one flavor in the local database.
        assertTrue(SQLite.select().from(Flavor::class.java).queryList().size > 0)

        val main = Robolectric.buildActivity(MainActivity::class.java, started.first { it.component?.className == MainActivity::class.java.name }).setup().get()
        waitFor("the recipes section") { main.supportFragmentManager.findFragmentByTag("recipes") != null }
    }

    @Test
    fun guestLaunchWithTheServerDownShowsTheConnectionError() {
        // The test relies on requests to this address failing, so the splash shows the dialog
        // tagged simple and starts nothing.
        System.setProperty("elr.api.url", "http://127.0.0.1:9/v2/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        waitFor("the connection error") { splash.supportFragmentManager.findFragmentByTag("simple") != null }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertNotNull(splash.supportFragmentManager.findFragmentByTag("simple"))
    }
}

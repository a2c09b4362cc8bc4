/*
 * Checks the network stack end to end against a local backend. One server serves the whole class,
 * and its URL goes into the elr.api.url property before any test runs. The test assembles
 * ApiService from NetworkModule's providers, each feeding the next: SSL context, then client with
 * session, then Retrofit, then service. It registers an account and logs in with a wrong and then
 * a right password hash.
 */
package com.solvito.eliquidrecipes.di

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.After
import org.junit.Test
import com.solvito.eliquidrecipes.AppStatics
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The ApiService that NetworkModule builds reaches the backend set by the URL setting. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {

    /**
     * Runs after each test so the next Robolectric application starts without the static state the
     * last one set.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 picks a free port; the URL set next carries the port actually chosen.
            server = BackendServer.start(0)
            System.setProperty("elr.api.url", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun loginChecksThePasswordHash() {
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule(context)
        val session = SessionManager(context.getSharedPreferences("main", 0))
        val api = module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))

        val registered = api.registerUser("tester", "tester@example.org", true, Md5Utils.md5("secret")).toBlocking().first()!!
        assertEquals("tester@example.org", registered.email)

        // A wrong hash is expected to come back as a user with a null email rather than as an
        // error, so both checks read the email.
        assertNull(api.login("tester", Md5Utils.md5("wrong")).toBlocking().first()!!.email)
        assertNotNull(api.login("tester", Md5Utils.md5("secret")).toBlocking().first()!!.email)
    }
}

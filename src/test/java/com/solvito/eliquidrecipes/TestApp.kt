package com.solvito.eliquidrecipes

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.api.ApiService
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/** The host's part for the tests: one backend stand-in on loopback, the app started as a user starts it. */
object TestApp {
    val server: BackendServer by lazy { BackendServer.start(0) }

    /** Points the app at the backend stand-in (each test may have pointed it elsewhere). */
    fun useServer() = System.setProperty("elr.api.url", server.baseUrl())

    fun waitFor(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** The list's rows that show on screen, as the window lays them out (nothing measured by hand). */
    fun rows(list: RecyclerView): List<View> {
        ShadowLooper.idleMainLooper()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.getGlobalVisibleRect(Rect()) }
    }

    private val started = ArrayList<Intent>()
    private var startedBy: Any? = null

    /** Waits for the app to start an activity of the given class and returns its intent (others stay for later calls). */
    fun nextStarted(cls: Class<out Activity>, timeoutMs: Long = 30_000): Intent {
        val app = RuntimeEnvironment.getApplication()
        if (startedBy !== app) started.clear().also { startedBy = app }
        var found: Intent? = null
        waitFor("${cls.simpleName} to start", timeoutMs) {
            generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().let { started.addAll(it) }
            found = started.firstOrNull { it.component?.className == cls.name }?.also { started.remove(it) }
            found != null
        }
        return found!!
    }

    /** The activities started since the last look that no nextStarted call has taken. */
    fun othersStarted(): List<Intent> {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().reversed().let { started.addAll(it) }
        return started.toList()
    }

    private var opened: ActivityController<out Activity>? = null

    /** Builds the activity an intent names, as the system would start it. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().also { opened = it }.get()

    /** Recreates the activity that open (or launch) built last, as a rotation does, and returns the new one. */
    fun recreate(): Activity = opened!!.recreate().get().also { ShadowLooper.idleMainLooper() }

    /** Starts the launcher and follows the splash's sync to the main screen. */
    fun launch(): MainActivity {
        useServer()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return open(MainActivity::class.java, nextStarted(MainActivity::class.java))
    }

    fun api(): ApiService {
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule(context)
        val session = SessionManager(context.getSharedPreferences("test-api", 0))
        return module.provideApiService(module.provideRetrofit(module.provideHttpClient(session, module.provideSslContext())))
    }

    /**
     * Registers an account on the backend and leaves it saved as the app saves a signed-in user
     * (the "main" preferences), so the next launch signs it in again; call before launch().
     */
    fun savedUser(name: String, password: String = "secret"): User {
        useServer()
        val user = api().registerUser(name, "$name@example.org", true, Md5Utils.md5(password)).toBlocking().first()!!
        SessionManager(RuntimeEnvironment.getApplication().getSharedPreferences("main", 0)).saveUser(user)
        return user
    }
}

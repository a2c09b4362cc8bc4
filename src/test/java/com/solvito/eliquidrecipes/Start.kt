/*
 * Runs one launch under Robolectric with native graphics and saves a picture of each screen. The
 * test starts a local backend on a free port and puts its URL in the elr.api.url property before
 * any activity is built. It then builds the splash and polls the main looper and the application's
 * queue of started activities until the splash asks for MainActivity, or 30 seconds pass. idle
 * pumps the looper in real time so replies from other threads get handled, and screenshot renders
 * the window at a fixed 480 by 800.
 */
package com.solvito.eliquidrecipes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer
import java.io.File

/**
 * The start command (`mvn -B verify -Pstart`, see README): the host's part only. Starts the backend
 * stand-in on loopback, lets Robolectric start ELPApp and SplashActivity, follows the splash to
 * MainActivity and writes a PNG of each screen into app/target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    /**
     * The wait uses the wall clock, not a virtual clock: each 20 ms round runs whatever the main
     * looper has queued, so idle(50) gives two or three rounds.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Each size is combined with View.MeasureSpec's EXACTLY mode bit, so the decor view
        // measures to exactly 480 by 800 whatever its content; layout then places it at that size
        // before drawing.
        view.measure(480 or (1 shl 30), 800 or (1 shl 30))
        view.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative, so the PNG lands under the run's working directory; mkdirs creates
        // target/screens the first time.
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }

    @Test
    fun start() {
        // Port 0 lets the server pick a free port, and baseUrl reports the port it chose.
        val server = BackendServer.start(0)
        System.setProperty("elr.api.url", server.baseUrl())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        screenshot(splash, "1-splash")
        var next: Intent? = null
        val end = System.currentTimeMillis() + 30_000
        // The loop stops at the first intent for MainActivity; a null read from the queue keeps
        // the last intent seen.
        while (next?.component?.className != MainActivity::class.java.name && System.currentTimeMillis() < end) {
            idle(50)
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: next
        }
        // MainActivity is built from the very intent the splash sent, so its extras reach the new
        // activity; the two seconds of idling that follow let its first loads finish before the
        // screenshot.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(2000)
        screenshot(main, "2-main")
        server.stop()
    }
}

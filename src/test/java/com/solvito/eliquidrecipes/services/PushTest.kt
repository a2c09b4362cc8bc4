/*
 * Hands hand-built RemoteMessage data bundles to ELRFirebaseMessagingService and checks what the
 * app posts and opens. A payload carries type, action and ids; the test waits for the single
 * notification, then opens the activity its content intent names or compares that intent's extras.
 * The message tests also cover a push with no id and a server that goes down and comes back on the
 * same port. The last test checks that a push token stored before sign-in reaches the server once
 * the user signs in through the drawer.
 */
package com.solvito.eliquidrecipes.services

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.di.NetworkModule
import com.solvito.eliquidrecipes.model.entity.Flavor
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.ui.info.InfoActivity
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivity
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

/** Pushes as Firebase hands them to the app: the notification each kind posts and the screen it opens; the push token's upload. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Clears the statics ELPApp sets, so each test's application starts as it would in a new
     * process.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * The shadow is a getter, so each call reads the current test application's
     * NotificationManager.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /** Firebase hands a push to the service on a worker thread. */
    private fun push(vararg data: Pair<String, String>) {
        // Every pair goes in as a string extra, which is the only kind of value a push's data
        // holds here.
        val message = RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })
        val service = Robolectric.setupService(ELRFirebaseMessagingService::class.java)
        // join returns only once onMessageReceived has finished, but the notification may still
        // arrive later, which is why posted waits for it.
        Thread { service.onMessageReceived(message) }.apply { start(); join() }
    }

    /**
     * single fails when more than one notification was posted, so each test expects exactly one.
     */
    private fun posted(): Notification {
        TestApp.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        return notifications.allNotifications.single()
    }

    @Test
    fun aPushedMessageOpensTheMessageFromTheServer() {
        TestApp.launch()
        push("type" to "message", "action" to "message", "id" to "update", "title" to "New features", "message" to "Catalogs")
        val notification = posted()
        assertEquals("New features", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // The intent the notification saved is opened as a tap would open it; the expected
        // description differs from the push's body, so InfoActivity must load the message by its
        // id from the server.
        val info = TestApp.open(InfoActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        TestApp.waitFor("the message") { info.findViewById<TextView>(R.id.titleView)!!.text.toString() == "New features" }
        assertEquals("Catalogs now sort your recipes into folders.", info.findViewById<TextView>(R.id.description)!!.text.toString())
    }

    @Test
    fun aMessageTheServerCannotSendShowsRetryWhichLoadsItOnceTheServerIsBack() {
        // This test uses a server of its own, so stopping it leaves TestApp.server running for
        // other tests.
        val own = BackendServer.start(0)
        System.setProperty("elr.api.url", own.baseUrl())
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The test only waits for the intent; MainActivity itself is not built.
        TestApp.nextStarted(MainActivity::class.java)
        push("type" to "message", "action" to "message", "id" to "welcome", "title" to "Welcome", "message" to "Thanks")
        // The server stops after the push, so the notification still appears but InfoActivity's
        // load of the message fails.
        own.stop()

        val info = TestApp.open(InfoActivity::class.java, shadowOf(posted().contentIntent).savedIntent)
        // The snackbar is looked up by the Material library's own view id; ?. gives null until the
        // snackbar exists, so the loop keeps polling.
        TestApp.waitFor("the network error") { info.findViewById<TextView>(R.id.snackbar_text)?.text == info.getString(R.string.network_error) }
        assertEquals("", info.findViewById<TextView>(R.id.titleView)!!.text.toString())

        // The port is the text after the last colon up to the slash, so a base URL ending in
        // :1234/ gives 1234; binding the same port lets the app's stored URL work again.
        val back = BackendServer.start(own.baseUrl().substringAfterLast(':').substringBefore('/').toInt())
        try {
            info.findViewById<View>(R.id.snackbar_action)!!.performClick()
            TestApp.waitFor("the message") { info.findViewById<TextView>(R.id.titleView)!!.text.toString() == "Welcome" }
        } finally {
            back.stop()
        }
    }

    @Test
    fun aMessagePushWithoutAnIdPostsNothing() {
        TestApp.launch()
        // With no id in the payload, the service is expected to post nothing.
        push("type" to "message", "action" to "message", "title" to "Hi", "message" to "no id")
        TestApp.waitFor("the push handled") { true }
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun aNewFollowerPushOpensTheFollowersProfile() {
        TestApp.launch()
        // The follower is registered through the API, so the app's own session stays signed out;
        // the expected text holds the follower's name, which the payload does not carry.
        val follower = TestApp.api().registerUser("pushFollower", "pushFollower@example.org", true, Md5Utils.md5("pw")).toBlocking().first()!!
        push("type" to "subscription", "action" to "create", "user_id" to follower.id.toString())
        val notification = posted()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.new_follower), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("pushFollower follows you now", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(UserAccountActivity::class.java.name, intent.component!!.className)
        assertEquals(follower.id, intent.getLongExtra("id", 0))
    }

    @Test
    fun aNewRecipePushOpensTheRecipe() {
        // savedUser runs before launch, so the app starts signed in as pushCook, and userApi below
        // creates the recipe with that session's token.
        val cook = TestApp.savedUser("pushCook")
        TestApp.launch()
        // The recipe's id comes from the server's reply, and both the push and the final check use
        // it.
        val recipe = userApi().createRecipe(Recipe(name = "Pushed mix").apply { flavors = mutableListOf(Flavor(id = 14), Flavor(id = 15)) }).toBlocking().first()!!
        push("type" to "recipe", "action" to "create", "user_id" to cook.id.toString(), "recipe_id" to recipe.id.toString())
        val notification = posted()
        assertEquals("pushCook published a new recipe: Pushed mix", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RecipeDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(recipe.id, intent.getLongExtra("id", 0))
    }

    /** The API as the signed-in app calls it (the "main" session's token). */
    private fun userApi() = RuntimeEnvironment.getApplication().let { app ->
        NetworkModule(app).run { provideApiService(provideRetrofit(provideHttpClient(SessionManager(app.getSharedPreferences("main", 0)), provideSslContext()))) }
    }

    @Test
    fun aTokenReceivedBeforeSignInIsUploadedAtSignIn() {
        TestApp.useServer()
        TestApp.api().registerUser("pushToken", "pushToken@example.org", true, Md5Utils.md5("pw1")).toBlocking().first()
        // The token is written into the "main" preferences before the app starts, as if it had
        // arrived while nobody was signed in.
        RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).edit().putString("gcm_token", "device-token-1").commit()
        val main = TestApp.launch()
        // Opens sign-in from the drawer's login item, as a user would.
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.login, 0)
        val signIn = TestApp.open(SignInActivity::class.java, TestApp.nextStarted(SignInActivity::class.java))
        signIn.findViewById<EditText>(R.id.userName)!!.setText("pushToken")
        signIn.findViewById<EditText>(R.id.userPass)!!.setText("pw1")
        // Background work runs at once, as on a device whose io thread wins the race with the main thread.
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        try {
            signIn.findViewById<Button>(R.id.signInButton)!!.performClick()
            // pushTokens lists what the server stored for the user; exactly this one token is
            // expected.
            TestApp.waitFor("the token on the server") { TestApp.server.pushTokens("pushToken") == listOf("device-token-1") }
        } finally {
            // Resetting in finally gives later tests the normal io scheduler, even when the wait
            // times out.
            RxJavaHooks.reset()
        }
    }
}

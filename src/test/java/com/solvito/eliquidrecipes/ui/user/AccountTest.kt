/*
 * Tests the account flows end to end: sign in, sign up, password reset, profiles, following, log
 * out, profile edits, the catalog-sync failure paths and avatar upload. The tests run against the
 * test server that TestApp provides, and some also call that server directly through
 * TestApp.api(). Screens are chained with follow, which builds the next activity from the intent
 * the previous one started. returnTo then hands a finished screen's result back to its caller,
 * because the tests never let the activities deliver results themselves. Each test starts with
 * clicks enabled and the server selected, and ends with AppStatics.reset.
 */
package com.solvito.eliquidrecipes.ui.user

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.ui.recipe.details.RecipeDetailsActivity
import com.solvito.eliquidrecipes.ui.support.tos.TosActivity
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import com.solvito.eliquidrecipes.ui.user.account.edit.EditProfileActivity
import com.solvito.eliquidrecipes.ui.user.list.UsersActivity
import com.solvito.eliquidrecipes.ui.user.password.ResetPasswordActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
import com.solvito.eliquidrecipes.ui.user.signup.SignUpActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import com.sun.net.httpserver.HttpServer
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers

/** Account jobs from the program's start: sign in, sign up, password reset, profiles, follow, log out, edit. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * ButterKnife ignores clicks until a runnable on the main looper runs; a test that ended before it leaves clicks off.
     * API calls made before launch() must reach this sandbox's server, whatever a test in another sandbox set.
     */
    @Before
    fun enableClicks() {
        // Sets the private static field through reflection; the null receiver works only because
        // the field is static.
        Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled").run { isAccessible = true; setBoolean(null, true) }
        TestApp.useServer()
    }

    /**
     * Reads the same "main" preferences the tests elsewhere write a push token into and clear. So
     * after a screen returns, this shows the session the app stored.
     */
    private fun session() = SessionManager(RuntimeEnvironment.getApplication().getSharedPreferences("main", 0))

    /**
     * Fires the drawer item as if it had been tapped, without opening the drawer.
     */
    private fun drawer(main: MainActivity, item: Int) = main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(item, 0)

    /** Hands a finished screen's result back to the screen that started it. */
    private fun returnTo(caller: Activity, started: Intent, finished: Activity) {
        TestApp.waitFor("${finished.javaClass.simpleName} to finish") { finished.isFinishing }
        // The caller gets the finished screen's result code and intent as its activity result.
        // Robolectric does not pass them on by itself.
        shadowOf(caller).receiveResult(started, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /**
     * Takes the intent of the next started activity of that class and builds the activity from it.
     * Both are returned so the intent can be passed to returnTo later.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): Pair<Intent, T> {
        val intent = TestApp.nextStarted(cls)
        return intent to TestApp.open(cls, intent)
    }

    private fun openSignIn(): Triple<MainActivity, Intent, SignInActivity> {
        val main = TestApp.launch()
        drawer(main, R.id.login)
        val (intent, signIn) = follow(main, SignInActivity::class.java)
        return Triple(main, intent, signIn)
    }

    private fun openOwnProfile(): Pair<MainActivity, UserAccountActivity> {
        val main = TestApp.launch()
        // Tapping the avatar in the drawer header opens the signed-in user's own profile.
        main.findViewById<NavigationView>(R.id.navView)!!.getHeaderView(0).findViewById<View>(R.id.userAvatar)!!.performClick()
        val account = follow(main, UserAccountActivity::class.java).second
        // The name text stays empty until the profile has loaded.
        TestApp.waitFor("the profile") { account.findViewById<TextView>(R.id.name)!!.text.isNotEmpty() }
        return main to account
    }

    /** A second account, registered through the API (or signed in again), that toggles following [whom] with its own token. */
    private fun follower(name: String, whom: User): User {
        // A failed login still returns a user, but with no email, as the wrong-password checks
        // below show. In that case the account is registered instead, so repeated calls for one
        // name reuse the same account.
        val other = (TestApp.api().login(name, Md5Utils.md5("pw")).toBlocking().first()!!.takeIf { it.email != null }
                ?: TestApp.api().registerUser(name, "$name@example.org", true, Md5Utils.md5("pw")).toBlocking().first()!!)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test-api", 0)
        // The follow request below is sent while this token is stored; clearing the preferences
        // right after leaves no token behind for later API calls.
        prefs.edit().putString("token", other.token).commit()
        TestApp.api().followUser(whom.id).toBlocking().first()
        prefs.edit().clear().commit()
        return other
    }

    @Test
    fun signInFromTheDrawerStoresTheSessionAndShowsTheUserMenu() {
        val user = TestApp.api().registerUser("acAnn", "acAnn@example.org", true, Md5Utils.md5("pw1")).toBlocking().first()!!
        val (main, intent, signIn) = openSignIn()
        signIn.findViewById<EditText>(R.id.userName)!!.setText("acAnn")
        // With a name but no password, the sign-in button stays disabled.
        assertFalse(signIn.findViewById<Button>(R.id.signInButton)!!.isEnabled)

        signIn.findViewById<EditText>(R.id.userPass)!!.setText("wrong")
        signIn.findViewById<Button>(R.id.signInButton)!!.performClick()
        // A wrong password keeps the screen open and shows the invalid-credentials toast.
        TestApp.waitFor("the error") { ShadowToast.getTextOfLatestToast() == signIn.getString(R.string.invalid_credentials) }

        signIn.findViewById<EditText>(R.id.userPass)!!.setText("pw1")
        signIn.findViewById<Button>(R.id.signInButton)!!.performClick()
        returnTo(main, intent, signIn)
        assertEquals(user.id, session().user.id)
        // Signing in swaps the drawer to the user group: feed is shown and login is hidden.
        TestApp.waitFor("the user menu") { main.findViewById<NavigationView>(R.id.navView)!!.menu.findItem(R.id.feed).isVisible }
        assertFalse(main.findViewById<NavigationView>(R.id.navView)!!.menu.findItem(R.id.login).isVisible)
    }

    @Test
    fun signUpFromSignInRegistersAndSignsIn() {
        // This push token is stored before launch; later the test expects it on the server under
        // the new account.
        RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).edit().putString("gcm_token", "bea-device").commit()
        val (main, intent, signIn) = openSignIn()
        signIn.findViewById<View>(R.id.signUpButton)!!.performClick()
        val (upIntent, signUp) = follow(signIn, SignUpActivity::class.java)
        val name = signUp.findViewById<EditText>(R.id.userName)!!
        val email = signUp.findViewById<EditText>(R.id.userEmail)!!
        // Setting a field and then moving focus to the next one is what sets the field's tag. The
        // test reads that tag as the check result.
        name.setText("acBea"); name.requestFocus()
        email.setText("acBea@example.org"); email.requestFocus()
        signUp.findViewById<View>(R.id.userPass)!!.requestFocus()
        signUp.findViewById<View>(R.id.tos_link)!!.performClick()
        // Only checks that the terms link starts TosActivity; that screen is never built.
        TestApp.nextStarted(TosActivity::class.java)
        signUp.findViewById<View>(R.id.tosCheckbox)!!.performClick()
        signUp.findViewById<EditText>(R.id.userPass)!!.setText("pw2")
        signUp.findViewById<EditText>(R.id.userConfirmPass)!!.setText("pw3")
        TestApp.waitFor("the checks") { email.tag == true && name.tag == true }
        // Both checks passed, but pw2 and pw3 differ, so the sign-up button stays disabled.
        assertFalse(signUp.findViewById<Button>(R.id.signUpButton)!!.isEnabled)

        signUp.findViewById<EditText>(R.id.userConfirmPass)!!.setText("pw2")
        // Background work runs at once, as on a device whose io thread wins the race with the main thread.
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        try {
            signUp.findViewById<Button>(R.id.signUpButton)!!.performClick()
            // Sign-up hands its result to sign-in; sign-in then closes and hands its own result to
            // the main screen.
            returnTo(signIn, upIntent, signUp)
        } finally {
            // Restored in finally, so a failure cannot leave later code on the immediate
            // scheduler.
            RxJavaHooks.reset()
        }
        returnTo(main, intent, signIn)
        assertEquals("acBea", session().user.name)
        // Polled, because the token is sent after sign-up returns.
        TestApp.waitFor("the push token on the server") { TestApp.server.pushTokens("acBea") == listOf("bea-device") }
        assertEquals("acBea@example.org", TestApp.api().login("acBea", Md5Utils.md5("pw2")).toBlocking().first()!!.email)
    }

    @Test
    fun aTakenNameIsMarkedAndBlocksSignUp() {
        TestApp.savedUser("acCid")
        // savedUser may store a session; clearing the main preferences makes the launch a guest
        // one, so the drawer offers sign in.
        RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).edit().clear().commit()
        val signIn = openSignIn().third
        signIn.findViewById<View>(R.id.signUpButton)!!.performClick()
        val signUp = follow(signIn, SignUpActivity::class.java).second
        val name = signUp.findViewById<EditText>(R.id.userName)!!
        name.setText("acCid"); name.requestFocus()
        signUp.findViewById<View>(R.id.userEmail)!!.requestFocus()
        // The name is already taken, so its tag turns false.
        TestApp.waitFor("the name check") { name.tag == false }
    }

    @Test
    fun resetPasswordInThreeStepsChangesTheHash() {
        TestApp.api().registerUser("acDan", "acDan@example.org", true, Md5Utils.md5("old")).toBlocking().first()
        val signIn = openSignIn().third
        signIn.findViewById<View>(R.id.reset_password)!!.performClick()
        val reset = follow(signIn, ResetPasswordActivity::class.java).second
        TestApp.waitFor("step 1") { reset.findViewById<View>(R.id.resetPasswordButton) != null }
        // An address with no dot after the @ keeps the reset button disabled.
        reset.findViewById<EditText>(R.id.userEmail)!!.setText("acDan@example")
        assertFalse(reset.findViewById<Button>(R.id.resetPasswordButton)!!.isEnabled)
        reset.findViewById<EditText>(R.id.userEmail)!!.setText("acDan@example.org")
        reset.findViewById<Button>(R.id.resetPasswordButton)!!.performClick()

        TestApp.waitFor("step 2") { reset.findViewById<View>(R.id.security_code) != null }
        // Reads the last email the server recorded that mentions this address, and takes the text
        // after "code: " from it.
        val code = TestApp.server.emails().last { it.values.contains("acDan@example.org") }.values.first { it.contains("code: ") }.substringAfter("code: ")
        // The code is entered in lower case, and step 2 must still accept it.
        reset.findViewById<EditText>(R.id.security_code)!!.setText(code.lowercase())
        reset.findViewById<View>(R.id.next_button)!!.performClick()

        TestApp.waitFor("step 3") { reset.findViewById<View>(R.id.doneButton) != null }
        reset.findViewById<EditText>(R.id.userPass)!!.setText("new")
        reset.findViewById<EditText>(R.id.userConfirmPass)!!.setText("new")
        reset.findViewById<View>(R.id.doneButton)!!.performClick()
        TestApp.waitFor("the screen to close") { reset.isFinishing }
        assertEquals(reset.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast())
        assertEquals("acDan@example.org", TestApp.api().login("acDan", Md5Utils.md5("new")).toBlocking().first()!!.email)
        // The old password must now fail, so the login returns no email.
        assertNull(TestApp.api().login("acDan", Md5Utils.md5("old")).toBlocking().first()!!.email)
    }

    @Test
    fun ownProfileFromTheDrawerAvatarShowsNameCountsAndTabs() {
        TestApp.savedUser("acEve")
        val account = openOwnProfile().second
        assertEquals("acEve", account.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("0", account.findViewById<TextView>(R.id.followers)!!.text.toString())
        // The change-photo control is shown because this profile is the user's own.
        assertEquals(View.VISIBLE, account.findViewById<View>(R.id.changePhoto)!!.visibility)
        account.findViewById<View>(R.id.comments_container)!!.performClick()
        // Opening the comments tab attaches an adapter to the list.
        TestApp.waitFor("the comments tab") { account.findViewById<RecyclerView>(R.id.list)!!.adapter != null }
    }

    @Test
    fun followersListOpensTheFollowersProfileAndFollowingBackCounts() {
        val me = TestApp.savedUser("acFay")
        // acGus now follows acFay, so her follower count reads 1.
        val other = follower("acGus", me)
        val account = openOwnProfile().second
        assertEquals("1", account.findViewById<TextView>(R.id.followers)!!.text.toString())
        account.findViewById<View>(R.id.followersContainer)!!.performClick()
        val users = follow(account, UsersActivity::class.java).second
        val list = users.findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the followers") { list.adapter?.itemCount == 1 }
        // Gives the list a 480 by 800 layout so its first row exists as a child and can be
        // clicked.
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        list.getChildAt(0).performClick()

        val profile = follow(users, UserAccountActivity::class.java).second
        TestApp.waitFor("gus's profile") { profile.findViewById<TextView>(R.id.name)!!.text.toString() == "acGus" }
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.follow)!!.visibility)
        assertEquals(profile.getString(R.string.follow), profile.findViewById<TextView>(R.id.follow)!!.text.toString())
        profile.findViewById<View>(R.id.follow)!!.performClick()
        // Following raises acGus's follower count to 1, and the button switches to unfollow.
        TestApp.waitFor("the follow") { profile.findViewById<TextView>(R.id.followers)!!.text.toString() == "1" }
        assertEquals(profile.getString(R.string.unfollow), profile.findViewById<TextView>(R.id.follow)!!.text.toString())
        // The follow was made as acFay, so her own follows count is 1 on the server.
        assertEquals(1, TestApp.api().getUser(me.id).toBlocking().first()!!.follows)
        profile.findViewById<View>(R.id.follow)!!.performClick()
        TestApp.waitFor("the unfollow") { profile.findViewById<TextView>(R.id.followers)!!.text.toString() == "0" }
        // Unfollowing acGus does not change who follows acFay: acGus is still her only follower.
        assertEquals(other.id, TestApp.api().getFollowers(me.id).toBlocking().first()!!.single().id)
    }

    @Test
    fun aFollowersListThatEmptiedMeanwhileClosesItself() {
        val me = TestApp.savedUser("acHal")
        follower("acHob", me)
        val account = openOwnProfile().second
        // The second call signs acHob in again and repeats the follow request after the profile
        // has loaded. The test then expects a count of 0, so the followers list opens empty.
        follower("acHob", me)
        account.findViewById<View>(R.id.followersContainer)!!.performClick()
        val (intent, users) = follow(account, UsersActivity::class.java)
        TestApp.waitFor("the screen to close") { users.isFinishing }
        // The empty list closes itself with RESULT_OK, and that result makes the profile reload.
        assertEquals(Activity.RESULT_OK, shadowOf(users).resultCode)
        returnTo(account, intent, users)
        TestApp.waitFor("the profile reloaded") { account.findViewById<TextView>(R.id.followers)!!.text.toString() == "0" }
    }

    @Test
    fun logOutClearsTheSessionAndShowsTheLoginGroup() {
        val user = TestApp.savedUser("acIda")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("test-api", 0)
        prefs.edit().putString("token", user.token).commit()
        // With acIda's token stored, this registers ida-device as her push token on the server.
        // The preferences are cleared right after.
        TestApp.api().refreshToken("", "ida-device").toBlocking().first()
        prefs.edit().clear().commit()
        RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).edit().putString("gcm_token", "ida-device").commit()
        val main = TestApp.launch()
        main.findViewById<NavigationView>(R.id.navView)!!.getHeaderView(0).findViewById<View>(R.id.userAvatar)!!.performClick()
        val (intent, account) = follow(main, UserAccountActivity::class.java)
        // The profile is loaded first, so its saved copy does not arrive after the logout.
        TestApp.waitFor("the profile") { account.findViewById<TextView>(R.id.name)!!.text.isNotEmpty() }
        shadowOf(account).clickMenuItem(R.id.logout)
        returnTo(main, intent, account)
        // Logging out leaves an empty push token on the server in place of ida-device.
        assertEquals(listOf(""), TestApp.server.pushTokens("acIda"))
        assertFalse(session().isLoggedIn())
        assertEquals("", session().user.name)
        // Logging out also removes every locally stored user.
        assertEquals(0, SQLite.select().from(User::class.java).queryList().size)
        TestApp.waitFor("the login group") { main.findViewById<NavigationView>(R.id.navView)!!.menu.findItem(R.id.login).isVisible }
        assertFalse(main.findViewById<NavigationView>(R.id.navView)!!.menu.findItem(R.id.feed).isVisible)
    }

    private fun openEditProfile(name: String): Triple<UserAccountActivity, Intent, EditProfileActivity> {
        // Creates the account with password pw, which the password test later expects to stop
        // working.
        TestApp.savedUser(name, "pw")
        val account = openOwnProfile().second
        shadowOf(account).clickMenuItem(R.id.edit)
        val (intent, edit) = follow(account, EditProfileActivity::class.java)
        return Triple(account, intent, edit)
    }

    @Test
    fun editedNameIsSentStoredAndShown() {
        val (account, intent, edit) = openEditProfile("acJo")
        val name = edit.findViewById<EditText>(R.id.userName)!!
        assertEquals("acJo", name.text.toString())
        name.setText(" ")
        // A blank name turns off the save item.
        TestApp.waitFor("save to turn off") { !shadowOf(edit).optionsMenu.findItem(R.id.item_save).isEnabled }
        name.setText("acJoan")
        shadowOf(edit).clickMenuItem(R.id.item_save)
        returnTo(account, intent, edit)
        assertEquals("acJoan", account.findViewById<TextView>(R.id.name)!!.text.toString())
        assertEquals("acJoan", session().user.name)
        // The new name signs in with the old password, and the email from savedUser is unchanged.
        assertEquals("acJo@example.org", TestApp.api().login("acJoan", Md5Utils.md5("pw")).toBlocking().first()!!.email)
    }

    @Test
    fun changingOnlyThePasswordIsSavedAndTheOldOneFails() {
        val edit = openEditProfile("acKim").third
        edit.findViewById<EditText>(R.id.userPass)!!.setText("pw9")
        edit.findViewById<EditText>(R.id.userConfirmPass)!!.setText("pw8")
        shadowOf(edit).clickMenuItem(R.id.item_save)
        // Mismatched passwords are refused right away: the toast is checked with no wait.
        assertEquals(edit.getString(R.string.error_change_profile), ShadowToast.getTextOfLatestToast())
        edit.findViewById<EditText>(R.id.userConfirmPass)!!.setText("pw9")
        shadowOf(edit).clickMenuItem(R.id.item_save)
        TestApp.waitFor("the save") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("acKim@example.org", TestApp.api().login("acKim", Md5Utils.md5("pw9")).toBlocking().first()!!.email)
        // After the save only pw9 works; pw gives a login with no email.
        assertNull(TestApp.api().login("acKim", Md5Utils.md5("pw")).toBlocking().first()!!.email)
    }

    @Test
    fun aGuestWhoFollowsIsSentToSignInAndTheProfileReloadsForTheSignedInUser() {
        val author = TestApp.api().registerUser("acKit", "acKit@example.org", true, Md5Utils.md5("pw")).toBlocking().first()!!
        (URL(TestApp.server.baseUrl() + "recipe").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("X-Auth-Token", author.token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"name":"acKit mix","flavors":[{"id":1,"amount_percent":3},{"id":2,"amount_percent":2}]}""".toByteArray()) }
            // Any status other than 200 stops the test here.
            check(responseCode == 200)
        }
        val main = TestApp.launch()
        val list = main.supportFragmentManager.findFragmentByTag("recipes")!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        TestApp.waitFor("the recipes") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 480, 800)
        // The first recipe row is opened after the list gets a 480 by 800 layout.
        list.getChildAt(0).performClick()
        val details = follow(main, RecipeDetailsActivity::class.java).second
        TestApp.waitFor("the author") { details.findViewById<TextView>(R.id.authorName)!!.text.isNotEmpty() }
        details.findViewById<View>(R.id.authorContainer)!!.performClick()
        val profile = follow(details, UserAccountActivity::class.java).second
        TestApp.waitFor("the author's profile") { profile.findViewById<TextView>(R.id.name)!!.text.isNotEmpty() }
        // acLee is created and made to follow the author, so after signing in as acLee the profile
        // should show unfollow.
        follower("acLee", User().apply { id = profile.intent.getLongExtra("id", 0) })
        // For the guest the button still reads follow.
        assertEquals(profile.getString(R.string.follow), profile.findViewById<TextView>(R.id.follow)!!.text.toString())

        profile.findViewById<View>(R.id.follow)!!.performClick()
        // A guest's follow tap starts sign-in instead of following.
        val (intent, signIn) = follow(profile, SignInActivity::class.java)
        signIn.findViewById<EditText>(R.id.userName)!!.setText("acLee")
        signIn.findViewById<EditText>(R.id.userPass)!!.setText("pw")
        signIn.findViewById<Button>(R.id.signInButton)!!.performClick()
        returnTo(profile, intent, signIn)
        // After sign-in the profile reloads for acLee, and the button turns to unfollow.
        TestApp.waitFor("the profile as acLee sees it") { profile.findViewById<TextView>(R.id.follow)!!.text.toString() == profile.getString(R.string.unfollow) }
    }

    /** A loopback proxy in front of the backend stand-in that answers the catalog list with a server error. */
    private fun catalogsFailing(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Each request is resolved against the backend's base URL and replayed there with the same
        // method. Only the first value of each header is copied, and the body is forwarded only
        // when it is non-empty.
        createContext("/") { ex ->
            val conn = URL(URL(TestApp.server.baseUrl()), ex.requestURI.toString()).openConnection() as HttpURLConnection
            conn.requestMethod = ex.requestMethod
            ex.requestHeaders.forEach { (k, v) -> if (k != null) conn.setRequestProperty(k, v.first()) }
            val body = ex.requestBody.readBytes()
            if (body.isNotEmpty()) conn.apply { doOutput = true }.outputStream.use { it.write(body) }
            // A path containing catalog/list gets status 500 and an empty body; every other path
            // gets the backend's status and body.
            val failed = ex.requestURI.path.contains("catalog/list")
            // The error stream is read for statuses of 400 and above, where the input stream would
            // throw.
            val answer = if (failed) ByteArray(0) else (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).readBytes()
            ex.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 tells HttpServer that no body follows, which is what an empty answer
            // needs.
            ex.sendResponseHeaders(if (failed) 500 else conn.responseCode, if (answer.isEmpty()) -1 else answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        // Binding to port 0 picks a free port; the caller reads it from address.port and must stop
        // the server.
        start()
    }

    @Test
    fun aFailedCatalogSyncAfterSignInStillClosesTheScreen() {
        TestApp.api().registerUser("acMay", "acMay@example.org", true, Md5Utils.md5("pw")).toBlocking().first()
        val proxy = catalogsFailing()
        try {
            // Set before the splash screen is built, so the screens it starts talk to the proxy.
            System.setProperty("elr.api.url", "http://127.0.0.1:${proxy.address.port}/v2/")
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // The splash screen starts MainActivity, which is built here from that intent.
            val main = TestApp.open(MainActivity::class.java, TestApp.nextStarted(MainActivity::class.java))
            drawer(main, R.id.login)
            val signIn = follow(main, SignInActivity::class.java).second
            signIn.findViewById<EditText>(R.id.userName)!!.setText("acMay")
            signIn.findViewById<EditText>(R.id.userPass)!!.setText("pw")
            signIn.findViewById<Button>(R.id.signInButton)!!.performClick()
            TestApp.waitFor("the screen to close") { signIn.isFinishing }
            // The failed catalog sync does not keep sign-in from closing with RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        } finally {
            proxy.stop(0)
        }
    }

    @Test
    fun aSignedInLaunchWhoseCatalogSyncFailsStillReachesTheMainScreen() {
        TestApp.savedUser("acJun")
        val proxy = catalogsFailing()
        try {
            System.setProperty("elr.api.url", "http://127.0.0.1:${proxy.address.port}/v2/")
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            TestApp.waitFor("the offline dialog") { splash.supportFragmentManager.findFragmentByTag("offline_dialog") != null }
            // For a signed-in launch, the failed sync makes the splash screen show the offline
            // dialog.
            val dialog = (splash.supportFragmentManager.findFragmentByTag("offline_dialog") as DialogFragment).dialog as androidx.appcompat.app.AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Pressing the positive button still starts the main screen.
            TestApp.nextStarted(MainActivity::class.java)
        } finally {
            proxy.stop(0)
        }
    }

    @Test
    fun aPickedPhotoIsUploadedAsTheAvatarOnceStorageIsAllowed() {
        val me = TestApp.savedUser("acPia")
        val account = openOwnProfile().second
        // Each call drains the recorded for-result starts until none is left and keeps only the
        // pick intents. So one call sees only the starts made since the call before it.
        val picks = { generateSequence { shadowOf(account).nextStartedActivityForResult }.filter { it.intent.action == Intent.ACTION_PICK }.toList() }
        account.findViewById<View>(R.id.changePhoto)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Without the storage permission, tapping the control starts no picker.
        assertEquals(0, picks().size)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        account.findViewById<View>(R.id.changePhoto)!!.performClick()
        ShadowLooper.idleMainLooper()
        val pick = picks().single()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        // Writes a 600 by 500 red PNG to the cache and returns its file URI as the picked image.
        photo.outputStream().use { Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        val avatar = URL(URL(TestApp.server.baseUrl()), "/files/avatar/${me.id}.jpg")
        // The upload runs in the background, so the avatar URL is polled until it answers 200.
        TestApp.waitFor("the upload") { (avatar.openConnection() as HttpURLConnection).responseCode == 200 }
        assertTrue(avatar.readBytes().isNotEmpty())
    }
}

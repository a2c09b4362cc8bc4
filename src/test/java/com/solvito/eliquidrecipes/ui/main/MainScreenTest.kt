/*
 * Robolectric tests drive the app from launch into the main activity and check what a user sees.
 * They cover the intro pager on a first run and the value its skip button stores, moving between
 * sections through the navigation drawer, the drawer's reaction to connectivity broadcasts, the
 * offline dialog a saved user gets at the splash, and the rate prompt once the launch counter is
 * due. The tests set up state through TestApp, the local database and the "main" preferences file.
 * setConnected fakes the network by replacing the shadow's active network and then broadcasting
 * the change.
 */
package com.solvito.eliquidrecipes.ui.main

import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.raizlabs.android.dbflow.config.FlowManager
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.model.database.AppDatabase
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.ui.intro.IntroActivity
import com.solvito.eliquidrecipes.ui.splash.SplashActivity
import com.solvito.eliquidrecipes.ui.user.signin.SignInActivity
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

/** The main screen as the splash leaves it: the intro on a first run, the drawer, online and offline mode. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * Runs after every test so that values held in AppStatics by one test cannot reach the next
     * one; static fields outlive each test's application.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * A getter runs on each read, so this always returns the application of the test now running
     * rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstRunShowsTheIntroAndSkipStoresVersionTwo() {
        TestApp.launch()
        // The first launch is expected to start the intro, and open turns that started intent into
        // a running IntroActivity.
        val intro = TestApp.open(IntroActivity::class.java, TestApp.nextStarted(IntroActivity::class.java))
        val pager = intro.findViewById<ViewPager>(R.id.viewPager)!!
        // The intro has four pages, numbered 0 to 3.
        assertEquals(4, pager.adapter!!.count)

        val skip = intro.findViewById<View>(R.id.skip)!!
        // Moves to the last page, index 3, where skip must be visible.
        pager.currentItem = 3
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        assertTrue(intro.isFinishing)
        // Skipping stores intro version 2 in "main". The default of 0 makes a missing key fail the
        // assertion.
        assertEquals(2, app.getSharedPreferences("main", 0).getInt("intro_version", 0))

        // The next start opens main only.
        TestApp.launch()
        // With version 2 stored, no intent from the second launch may name IntroActivity. Intents
        // without a component are passed over by the safe call.
        assertTrue(TestApp.othersStarted().none { it.component?.className == IntroActivity::class.java.name })
    }

    @Test
    fun drawerItemOpensItsSectionAndBackReturnsToRecipes() {
        val main = TestApp.launch()
        // Fires the drawer item's action as a tap would, without opening the drawer.
        main.findViewById<NavigationView>(R.id.navView)!!.menu.performIdentifierAction(R.id.support, 0)
        // The section only counts as shown once its tagged fragment is visible, not merely added.
        TestApp.waitFor("the support section") { main.supportFragmentManager.findFragmentByTag("support")?.isVisible == true }

        // Back from another section must return to the recipes fragment rather than leave the
        // activity.
        main.onBackPressed()
        TestApp.waitFor("the recipes section") { main.supportFragmentManager.findFragmentByTag("recipes")?.isVisible == true }

        // A guest's header avatar leads to sign-in.
        main.findViewById<NavigationView>(R.id.navView)!!.getHeaderView(0).findViewById<View>(R.id.userAvatar)!!.performClick()
        // Passes only if the avatar click started SignInActivity.
        TestApp.nextStarted(SignInActivity::class.java)
    }

    @Test
    fun losingTheNetworkSwitchesToOfflineModeAndBackOnline() {
        val main = TestApp.launch()
        val menu = main.findViewById<NavigationView>(R.id.navView)!!.menu
        // Baseline: while online, the drawer shows the features item.
        assertTrue(menu.findItem(R.id.features).isVisible)

        setConnected(false)
        // Offline mode shows up as the my_recipes fragment, and the features item is then hidden.
        TestApp.waitFor("offline mode") { main.supportFragmentManager.findFragmentByTag("my_recipes") != null }
        assertFalse(menu.findItem(R.id.features).isVisible)

        setConnected(true)
        // The menu read before the switch is checked again, so the same item must become visible
        // once the network returns.
        TestApp.waitFor("online mode") { menu.findItem(R.id.features).isVisible }
    }

    @Test
    fun savedUserStartsOfflineWhenTheServerIsDown() {
        val user = TestApp.savedUser("offline_user")
        // Stores 20 drops per ml in the local database before the splash runs. Seeing 20 later
        // shows that main read the locally stored settings.
        FlowManager.getModelAdapter(UserSettings::class.java).save(UserSettings(userId = user.id, dropsPerMl = 20),
                FlowManager.getDatabase(AppDatabase::class.java).writableDatabase)
        // Set before the splash is built, so any read of this property during setup sees this
        // loopback URL.
        System.setProperty("elr.api.url", "http://127.0.0.1:9/v2/")
        // setup() runs create, start and resume, so the splash starts its work here.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        TestApp.waitFor("the offline dialog") { splash.supportFragmentManager.findFragmentByTag("offline_dialog") != null }
        // Cast to the AppCompat AlertDialog to reach its positive button.
        val dialog = (splash.supportFragmentManager.findFragmentByTag("offline_dialog") as DialogFragment).dialog as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val main = TestApp.open(MainActivity::class.java, TestApp.nextStarted(MainActivity::class.java))
        // 20 is the value saved above, now read through the main presenter's session.
        assertEquals(20, main.presenter.userSession.user.settings.dropsPerMl)
    }

    @Test
    fun rateAskedOnceTheLaunchCountIsReached() {
        val prefs = app.getSharedPreferences("main", 0)
        TestApp.launch()
        // One launch counts 1, and the next prompt is due at 30.
        assertEquals(1, prefs.getInt("rate_times", 0))
        assertEquals(30, prefs.getInt("rate_next_time", 0))

        // Puts the counter at 30, the stored due value. apply updates the in-memory preferences at
        // once, so the next launch reads it.
        prefs.edit().putInt("rate_times", 30).apply()
        val main = TestApp.launch()
        TestApp.waitFor("the rate prompt") { main.supportFragmentManager.findFragmentByTag("rate") != null }
        val dialog = (main.supportFragmentManager.findFragmentByTag("rate") as DialogFragment).dialog as androidx.appcompat.app.AlertDialog
        // Accepting the prompt stores rate = 1 and must start a view intent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitFor("the rating stored") { prefs.getInt("rate", 0) == 1 }
        // The intent's data must end with "id=" followed by this app's package name.
        assertTrue(TestApp.othersStarted().any { it.action == Intent.ACTION_VIEW && it.dataString!!.endsWith("id=" + app.packageName) })
    }

    private fun setConnected(connected: Boolean) {
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Builds a Wi-Fi NetworkInfo whose detailed and plain states both follow the flag. The 0
        // is the subtype and true marks it available.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))
        // Changing the shadow alone tells no one. The broadcast is what lets registered receivers
        // react.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}

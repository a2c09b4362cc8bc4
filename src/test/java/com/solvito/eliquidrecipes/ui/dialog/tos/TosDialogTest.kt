/*
 * Checks the terms prompt that the main screen shows when the server has no terms acceptance for
 * the signed-in user but this device's "tos" flag is set. Each test first builds that state
 * through userWithoutTerms, which must run before the app is launched. The test then finds the
 * dialog through prompt and asks the server again with serverAccepted to see what the button press
 * stored. Accepting must save the acceptance on the server and keep the prompt away after the
 * activity is recreated. Declining must sign the user out and leave an empty push token on the
 * server.
 */
package com.solvito.eliquidrecipes.ui.dialog.tos

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.main.MainActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
import com.solvito.eliquidrecipes.utils.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The terms prompt on the main screen: shown to a signed-in user the server has no acceptance for, when this device accepted before. */
@RunWith(RobolectricTestRunner::class)
class TosDialogTest {

    /**
     * Runs after every test, so whatever AppStatics.reset clears is cleared before the next test
     * in this class.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * The getter opens the "main" preferences again on each use, in private mode (0), so setup and
     * assertions read the same file the app's SessionManager is given.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("main", 0)

    /** An account registered without accepting the terms, saved as signed in on a device whose "tos" flag says it accepted. */
    private fun userWithoutTerms(name: String): User {
        // TestApp.useServer comes first, because the registration below goes through
        // TestApp.api().
        TestApp.useServer()
        // The false argument registers the account without accepting the terms, which is half of
        // the state that makes the prompt appear.
        val user = TestApp.api().registerUser(name, "$name@example.org", false, Md5Utils.md5("secret")).toBlocking().first()!!
        SessionManager(prefs).saveUser(user)
        // The other half is the local flag: commit writes it at once, before the activity is
        // launched.
        prefs.edit().putBoolean("tos", true).commit()
        return user
    }

    /**
     * Signs in again and reads settings.isTos from the fresh response, so the value reflects the
     * server's record rather than any local copy.
     */
    private fun serverAccepted(name: String) = TestApp.api().login(name, Md5Utils.md5("secret")).toBlocking().first()!!.settings.isTos

    private fun prompt(main: MainActivity): AlertDialog {
        // Waits until the fragment tagged "tos" exists; the cast below would throw on null if this
        // ran too early.
        TestApp.waitFor("the terms prompt") { main.supportFragmentManager.findFragmentByTag("tos") != null }
        return (main.supportFragmentManager.findFragmentByTag("tos") as DialogFragment).dialog as AlertDialog
    }

    @Test
    fun acceptingAfterTickingTheBoxStoresItOnTheServer() {
        userWithoutTerms("tosAccept")
        val main = TestApp.launch()
        val dialog = prompt(main)
        val accept = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // The accept button starts disabled and only becomes usable once the checkbox is ticked.
        assertFalse(accept.isEnabled)

        dialog.findViewById<android.widget.CheckBox>(R.id.tosCheckbox)!!.performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()
        TestApp.waitFor("the acceptance on the server") { serverAccepted("tosAccept") }
        TestApp.waitFor("the prompt closed") { main.supportFragmentManager.findFragmentByTag("tos") == null }

        // Recreating the activity shows that an accepted user is not prompted again.
        val recreated = TestApp.recreate() as MainActivity
        assertNull(recreated.supportFragmentManager.findFragmentByTag("tos"))
    }

    @Test
    fun decliningSignsOutAndDropsThePushToken() {
        val user = userWithoutTerms("tosDecline")
        // The user's token is written into the "test-api" preferences only for the refreshToken
        // call, which registers "decline-device" as this user's push token, and it is cleared
        // right after.
        val api = RuntimeEnvironment.getApplication().getSharedPreferences("test-api", 0)
        api.edit().putString("token", user.token).commit()
        TestApp.api().refreshToken("", "decline-device").toBlocking().first()
        api.edit().clear().commit()
        // The app also needs the device token stored locally, so that declining has a token to
        // drop.
        prefs.edit().putString("gcm_token", "decline-device").commit()
        val main = TestApp.launch()
        prompt(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        TestApp.waitFor("the prompt closed") { main.supportFragmentManager.findFragmentByTag("tos") == null }
        assertFalse(SessionManager(prefs).isLoggedIn())
        assertFalse(serverAccepted("tosDecline"))
        // After declining, the server holds exactly one push token for the user, and it is an
        // empty string.
        assertEquals(listOf(""), TestApp.server.pushTokens("tosDecline"))
    }
}

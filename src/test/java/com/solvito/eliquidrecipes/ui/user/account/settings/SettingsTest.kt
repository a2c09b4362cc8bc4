/*
 * Robolectric tests that sign a user in and walk from the drawer avatar to the profile and then to
 * its settings menu. Each test changes one group of settings and saves, then logs in again through
 * the app's API to confirm the backend kept the change. The helpers share state and need a set
 * call order: openSettings stores the user name that serverSettings later logs in with, so it must
 * run first. follow picks up the activity the previous click started, and saveAndWait clicks a
 * menu item and waits until that screen finishes. AppStatics is reset after every test.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.solvito.eliquidrecipes.AppStatics
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.TestApp
import com.solvito.eliquidrecipes.model.entity.UserSettings
import com.solvito.eliquidrecipes.services.ELRFirebaseMessagingService
import com.solvito.eliquidrecipes.ui.user.account.details.UserAccountActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.appearance.AppearanceSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.manufacturers.ManufacturersSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.normalizer.NormalizerSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.notifications.NotificationsSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.edit.EditPresetActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.presets.list.PresetsSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.stash.StashSettingsActivity
import com.solvito.eliquidrecipes.ui.user.account.settings.units.UnitsSettingsActivity
import com.solvito.eliquidrecipes.utils.Md5Utils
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

/** Settings jobs, each reached from the profile's settings menu and checked on the backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Clears AppStatics after every test, so what one test leaves there does not reach the next.
     */
    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * Set only by openSettings; serverSettings and the preset checks log in with it, so reading it
     * earlier throws because it is lateinit.
     */
    private lateinit var name: String

    /**
     * Opens the activity of class cls that TestApp recorded as started next, so call it only after
     * the click or menu action that starts that screen.
     */
    private fun <T : Activity> follow(cls: Class<T>): T = TestApp.open(cls, TestApp.nextStarted(cls))

    /** Signs a new user in, opens the profile from the drawer avatar, then its settings menu. */
    private fun openSettings(user: String): SettingsActivity {
        name = user
        TestApp.savedUser(user)
        val main = TestApp.launch()
        main.findViewById<NavigationView>(R.id.navView)!!.getHeaderView(0).findViewById<View>(R.id.userAvatar)!!.performClick()
        val account = follow(UserAccountActivity::class.java)
        // A non-empty name field is taken as the sign that the profile has loaded before its menu
        // is used.
        TestApp.waitFor("the profile") { account.findViewById<TextView>(R.id.name)!!.text.isNotEmpty() }
        shadowOf(account).clickMenuItem(R.id.settings)
        return follow(SettingsActivity::class.java)
    }

    /**
     * Takes any Activity so the same helper can click rows on sub-screens too; it returns the
     * screen the click opened.
     */
    private fun <T : Activity> row(settings: Activity, id: Int, cls: Class<T>): T {
        settings.findViewById<View>(id)!!.performClick()
        return follow(cls)
    }

    /**
     * Logs in again with the shared test password hashed by Md5Utils and returns the settings from
     * the response, so assertions see what the backend holds rather than local state;
     * toBlocking().first() waits for the first emission.
     */
    private fun serverSettings(): UserSettings = TestApp.api().login(name, Md5Utils.md5("secret")).toBlocking().first()!!.settings

    /**
     * Tests query the backend right after this returns, relying on the screen finishing only once
     * its save is done.
     */
    private fun saveAndWait(screen: Activity, item: Int = R.id.item_save) {
        shadowOf(screen).clickMenuItem(item)
        TestApp.waitFor("${screen.javaClass.simpleName} to close") { screen.isFinishing }
    }

    /** Types into the input dialog the screen opened and presses its done button. */
    private fun input(screen: FragmentActivity, text: String) {
        // The dialog fragment appears asynchronously, so its "input" tag is polled before the
        // lookup.
        TestApp.waitFor("the input dialog") { screen.supportFragmentManager.findFragmentByTag("input") != null }
        // The cast expects an AppCompat AlertDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = (screen.supportFragmentManager.findFragmentByTag("input") as DialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting for the tag to disappear keeps the next input call from finding this same,
        // closing dialog.
        TestApp.waitFor("the dialog to close") { screen.supportFragmentManager.findFragmentByTag("input") == null }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the layout pass at 480 by 2000 pixels makes the
     * RecyclerView create child views; without it getChildAt returns null.
     */
    private fun layout(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 480, 2000) }

    @Test
    fun unitsAndDensitiesAreSentAndStored() {
        val units = row(openSettings("seUnits"), R.id.units_container, UnitsSettingsActivity::class.java)
        units.findViewById<View>(R.id.gramms)!!.performClick()
        units.findViewById<View>(R.id.drops_container)!!.performClick()
        input(units, "25")
        units.findViewById<View>(R.id.grams_pg)!!.performClick()
        // A bare "." does not parse as a number; the field is opened again right after and set to
        // 1.04, which is what must end up stored.
        input(units, ".")
        units.findViewById<View>(R.id.grams_pg)!!.performClick()
        input(units, "1.04")
        // Checks the shown drop count before saving, so a display fault is told apart from a save
        // fault.
        assertEquals("25", units.findViewById<TextView>(R.id.dropsPerMl)!!.text.toString())
        saveAndWait(units)
        val stored = serverSettings()
        assertFalse(stored.isUnitG)
        assertEquals(25, stored.dropsPerMl)
        assertEquals(1.04, stored.pgPerMl, 1e-9)
        // Also reads the UserSettings row from the local DBFlow database, so the density must be
        // kept on the device as well as on the server.
        assertEquals(1.04, com.raizlabs.android.dbflow.sql.language.SQLite.select().from(UserSettings::class.java).querySingle()!!.pgPerMl, 1e-9)
    }

    @Test
    fun autoPresetSwitchIsSaved() {
        val presets = row(openSettings("sePresets"), R.id.presets_container, PresetsSettingsActivity::class.java)
        // Clicking the container, not the switch, must turn the switch on.
        presets.findViewById<View>(R.id.auto_preset_container)!!.performClick()
        assertTrue(presets.findViewById<SwitchCompat>(R.id.switchAutoPreset)!!.isChecked)
        saveAndWait(presets)
        assertTrue(serverSettings().isAutoPreset)
    }

    @Test
    fun aPresetWithABlankNameGetsTheGeneratedNameAndBecomesTheDefault() {
        val settings = openSettings("seNewPreset")
        val presets = row(settings, R.id.presets_container, PresetsSettingsActivity::class.java)
        presets.findViewById<View>(R.id.fab)!!.performClick()
        val edit = follow(EditPresetActivity::class.java)
        // Eleven digits exceed Int's 2147483647, and the field is expected to fall back to "0"
        // instead of keeping the overflowing text.
        edit.findViewById<EditText>(R.id.amount)!!.setText("99999999999")
        assertEquals("0", edit.findViewById<EditText>(R.id.amount)!!.text.toString())
        edit.findViewById<EditText>(R.id.amount)!!.setText("30")
        // Progress 42 must display 45/55 and the server later stores pgPercent 45, so the seek bar
        // does not map one to one onto the PG percent.
        edit.findViewById<SeekBar>(R.id.seekbarPgVg)!!.progress = 42
        assertEquals(edit.getString(R.string.pg_vg_values, 45, 55), edit.findViewById<TextView>(R.id.pgVg)!!.text.toString())
        // No name is ever typed, so saving must produce a generated one.
        edit.findViewById<View>(R.id.asDefault)!!.performClick()
        saveAndWait(edit)

        // single() fails unless this user has exactly one preset after the save.
        val preset = TestApp.api().login(name, Md5Utils.md5("secret")).toBlocking().first()!!.presets.single()
        assertEquals(45, preset.pgPercent)
        assertEquals(30, preset.amount)
        // Only the start of the generated name is checked: the PG/VG pair and then 3.0.
        assertTrue(preset.name.startsWith("45/55 3.0"))
        assertEquals(preset.id, serverSettings().defaultPreset)
        // Reopens the presets list from the settings screen and lays it out so its first row
        // exists.
        val row = layout(row(settings, R.id.presets_container, PresetsSettingsActivity::class.java).findViewById<RecyclerView>(R.id.list)!!).getChildAt(0)
        // compoundDrawables holds left, top, right, bottom, so index 2 is the end drawable that
        // marks the default preset.
        assertTrue(row.findViewById<TextView>(R.id.name)!!.compoundDrawables[2] != null)

        row.performClick()
        val edit2 = follow(EditPresetActivity::class.java)
        assertTrue(edit2.findViewById<android.widget.CheckBox>(R.id.asDefault)!!.isChecked)
        // Unchecking the default box and saving must clear the default, which the server reports
        // as 0.
        edit2.findViewById<View>(R.id.asDefault)!!.performClick()
        saveAndWait(edit2)
        assertEquals(0L, serverSettings().defaultPreset)
    }

    @Test
    fun aSavedPresetIsDeletedAfterConfirmingAndANewOneOnlyCloses() {
        val settings = openSettings("seDelPreset")
        val presets = row(settings, R.id.presets_container, PresetsSettingsActivity::class.java)
        presets.findViewById<View>(R.id.fab)!!.performClick()
        val fresh = follow(EditPresetActivity::class.java)
        // Deletes a preset that was never saved.
        shadowOf(fresh).clickMenuItem(R.id.item_delete)
        confirm(fresh)
        TestApp.waitFor("the new preset to close") { fresh.isFinishing }
        // A never-saved preset closes with RESULT_CANCELED after confirming.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fresh).resultCode)

        presets.findViewById<View>(R.id.fab)!!.performClick()
        // Saves a preset with the screen's defaults so there is a stored one to delete.
        saveAndWait(follow(EditPresetActivity::class.java))
        val list = layout(row(settings, R.id.presets_container, PresetsSettingsActivity::class.java).findViewById<RecyclerView>(R.id.list)!!)
        list.getChildAt(0).performClick()
        val edit = follow(EditPresetActivity::class.java)
        shadowOf(edit).clickMenuItem(R.id.item_delete)
        confirm(edit)
        TestApp.waitFor("the delete") { edit.isFinishing }
        // After confirming, the server lists no presets for this user.
        assertEquals(0, TestApp.api().login(name, Md5Utils.md5("secret")).toBlocking().first()!!.presets.size)
    }

    /**
     * Waits for any DialogFragment on the screen, then presses the positive button of the first
     * one.
     */
    private fun confirm(screen: FragmentActivity) {
        TestApp.waitFor("the confirmation") { screen.supportFragmentManager.fragments.any { it is DialogFragment } }
        // If the dialog is not an AppCompat AlertDialog, as? yields null and the elvis branch
        // casts it to the framework AlertDialog instead.
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first().dialog!!
        (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
                ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun checkStashSwitchIsSavedAndShownOnTheHub() {
        val settings = openSettings("seStash")
        // The settings row and the stash screen's switch row share the id flavorsContainer, so it
        // is clicked once on each screen.
        val stash = row(settings, R.id.flavorsContainer, StashSettingsActivity::class.java)
        stash.findViewById<View>(R.id.flavorsContainer)!!.performClick()
        saveAndWait(stash)
        assertTrue(serverSettings().isCheckStash)
        // Pauses and resumes the settings screen so its summary reflects the saved change when the
        // next line reads it.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(settings); callActivityOnResume(settings) }
        assertEquals(settings.getString(R.string.check_stash), settings.findViewById<TextView>(R.id.stash)!!.text.toString())
    }

    @Test
    fun aSwitchedOffNotificationKindIsNotShown() {
        val notifications = row(openSettings("seNotify"), R.id.notifications_container, NotificationsSettingsActivity::class.java)
        val list = layout(notifications.findViewById<RecyclerView>(R.id.list)!!)
        // Picks the row whose title is the message setting from the laid-out children.
        val message = (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.settingsName)!!.text == notifications.getString(R.string.message_settings_title) }
        message.performClick()
        // The default of true in getBoolean means a missing "message" key also fails this check.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).getBoolean("message", true))

        // A push of type "message", the kind just switched off.
        val push = Bundle().apply { putString("type", "message"); putString("id", "1"); putString("title", "Hi"); putString("message", "news") }
        // Delivers the push straight to the messaging service's onMessageReceived.
        Robolectric.setupService(ELRFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Nothing is posted while the kind is off.
        assertEquals(0, shadowOf(manager).allNotifications.size)
        // Turns the kind back on; the same push must then post exactly one notification, possibly
        // asynchronously, hence the wait.
        message.performClick()
        Robolectric.setupService(ELRFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))
        TestApp.waitFor("the notification") { shadowOf(manager).allNotifications.size == 1 }
    }

    @Test
    fun uncheckedManufacturerIsLeftOutOfThePreferredOnes() {
        val screen = row(openSettings("seMakers"), R.id.manifacturers_container, ManufacturersSettingsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.list)!!
        // Waits for more than one manufacturer, so unchecking one still leaves entries to save.
        TestApp.waitFor("the manufacturers") { (list.adapter?.itemCount ?: 0) > 1 }
        layout(list)
        val count = list.adapter!!.itemCount
        // Every laid-out row starts checked.
        assertTrue((0 until list.childCount).all { list.getChildAt(it).findViewById<android.widget.CheckBox>(R.id.checkbox)!!.isChecked })
        list.getChildAt(0).findViewById<View>(R.id.checkbox)!!.performClick()
        saveAndWait(screen)
        // The server keeps the preferred manufacturers as one comma-separated string; unchecking
        // one row must leave count - 1 entries.
        assertEquals(count - 1, serverSettings().manufacturers.split(",").size)
    }

    @Test
    fun normalizerAmountAndAutoAreSaved() {
        val settings = openSettings("seNorm")
        val screen = row(settings, R.id.norm_container, NormalizerSettingsActivity::class.java)
        screen.findViewById<View>(R.id.preferredValue)!!.performClick()
        input(screen, "15")
        screen.findViewById<View>(R.id.normalize_auto_container)!!.performClick()
        saveAndWait(screen)
        assertEquals(15, serverSettings().normalizerAmount)
        assertTrue(serverSettings().isAutoNormalizer)
        // Pause and resume make the normalizer summary show the saved amount of 15.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(settings); callActivityOnResume(settings) }
        assertTrue(settings.findViewById<TextView>(R.id.normalizer)!!.text.startsWith("15"))
    }

    @Test
    fun darkThemeIsStoredAndTheAppExitsToApplyIt() {
        val screen = row(openSettings("seTheme"), R.id.appearance_container, AppearanceSettingsActivity::class.java)
        screen.findViewById<View>(R.id.option_dark_theme_img)!!.performClick()
        // Applying the theme ends the process through System.exit; this SecurityManager records
        // the status and throws from checkExit, so the JVM keeps running and the test can check
        // it.
        var exitStatus: Int? = null
        val guard = object : SecurityManager() {
            // Allows every other permission check, so only exits are stopped.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) { exitStatus = status; throw SecurityException("exit") }
        }
        System.setSecurityManager(guard)
        try {
            shadowOf(screen).clickMenuItem(R.id.item_apply)
        } catch (e: SecurityException) {
        } finally {
            // Removes the guard in finally, so later tests run without it whether or not the exit
            // happened.
            System.setSecurityManager(null)
        }
        assertEquals(0, exitStatus)
        // The theme is read with a default of 0, so a missing key fails the check.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).getInt("theme", 0))
    }
}

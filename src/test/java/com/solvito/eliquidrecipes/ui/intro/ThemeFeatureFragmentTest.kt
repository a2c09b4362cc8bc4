/*
 * Hosts the intro's theme page in a bare activity under the light theme. The test then lets three
 * seconds of main-looper time pass so its demo can run. It checks the end state: the header is
 * tinted with the dark theme's primaryDark color and all three cards are back at zero translation.
 */
package com.solvito.eliquidrecipes.ui.intro

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.ui.intro.theme.ThemeFeatureFragment
import org.junit.Assert.assertEquals
import com.solvito.eliquidrecipes.AppStatics
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The intro's theme page, inflated from its real layout, plays its light-to-dark demo once resumed. */
@RunWith(RobolectricTestRunner::class)
class ThemeFeatureFragmentTest {

    @After
    fun resetStatics() = AppStatics.reset()

    /**
     * An empty AppCompatActivity, so the fragment is tested without any of the app's screens
     * around it.
     */
    class Host : AppCompatActivity()

    @Test
    fun themePageSwitchesTheCardsToTheDarkTheme() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The light theme is set before the fragment is added, so the demo starts from it.
        activity.setTheme(R.style.LightTheme)
        val fragment = ThemeFeatureFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Three seconds of looper time let the demo's delayed steps and animations finish before
        // the end state is read.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)

        val view = fragment.requireView()
        val header = view.findViewById<RelativeLayout>(R.id.header)
        // Compares the header's tint against the dark primaryDark color resolved through this
        // activity.
        assertEquals(ContextCompat.getColor(activity, R.color.dark_primaryDark), header!!.backgroundTintList!!.defaultColor)
        listOf(R.id.card1, R.id.card2, R.id.card3).forEach {
            // Every card must end at translationY 0, the resting position after the demo.
            assertEquals(0f, view.findViewById<ImageView>(it)!!.translationY)
        }
    }
}

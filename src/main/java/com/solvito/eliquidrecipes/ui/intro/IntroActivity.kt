/*
 * Shows the feature intro pages the user has not yet seen, chosen by the stored intro version, and
 * lets the user leave through a skip button. The skip button appears on the last page, or at once
 * when there is only one page. Tapping it closes the screen and stores version 2, so setupPages
 * adds no pages on later launches.
 */
package com.solvito.eliquidrecipes.ui.intro

import android.content.SharedPreferences
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.solvito.eliquidrecipes.ELPApp
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.ui.intro.adsfree.AdsFreeIntroFragment
import com.solvito.eliquidrecipes.ui.intro.catalogs.CatalogsIntroFragment
import com.solvito.eliquidrecipes.ui.intro.oneshot.OneShotFeatureFragment
import com.solvito.eliquidrecipes.ui.intro.theme.ThemeFeatureFragment
import com.solvito.eliquidrecipes.view.show
import kotlinx.android.synthetic.main.activity_intro.*
import javax.inject.Inject

class IntroActivity : MvpActivity() {
    @Inject lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        ELPApp.getComponent().inject(this)
        val adapter = IntroPagerAdapter(supportFragmentManager)
        setupPages(adapter)
        viewPager.adapter = adapter
        viewPager.setCurrentItem(0, false)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The button appears on reaching the last page and is not hidden again when paging
                // back.
                if (position == viewPager.adapter!!.count - 1) {
                    skip.show()
                }
                adapter.getItem(position).onResume()
            }
        })
        // The listener is added after page 0 is already set, so it never runs for that page; with
        // one page, this check is the only way the button appears.
        if (adapter.count == 1) {
            skip.show()
        }
        skip.setOnClickListener {
            Navigator.finishAndHideKeyboard(this@IntroActivity)
            preferences.edit().putInt("intro_version", 2).apply()
        }
    }

    private fun setupPages(adapter: IntroPagerAdapter) {
        // Only pages newer than the last seen intro version are added
        val pageVersion = preferences.getInt("intro_version", 0)

        // For example, a stored version of 1 gives only the theme and one-shot pages, while
        // version 0 gives all four in this order.
        if (pageVersion < 2) {
            adapter.addFragment(ThemeFeatureFragment(), "")
            adapter.addFragment(OneShotFeatureFragment(), "")
        }

        if (pageVersion < 1) {
            adapter.addFragment(AdsFreeIntroFragment(), "")
            adapter.addFragment(CatalogsIntroFragment(), "")
        }
    }

    companion object {
    }
}

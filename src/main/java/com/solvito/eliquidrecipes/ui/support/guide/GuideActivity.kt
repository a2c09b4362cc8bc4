/*
 * Shows a list of guide sections and swaps it for one section's layout on demand, then back again.
 * Each button handler hides the guides container and inflates its section into the scroll view.
 * The back button and the toolbar home button both undo that when the container is GONE, and
 * otherwise leave the screen. The container's visibility is the only state the screen keeps. The
 * scroll view's single child has to be removed before another section can be added.
 */
package com.solvito.eliquidrecipes.ui.support.guide

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import butterknife.ButterKnife
import butterknife.OnClick
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.utils.HtmlUtils
import com.solvito.eliquidrecipes.view.hide
import com.solvito.eliquidrecipes.view.show

class GuideActivity : MvpNetworkActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById(AppResources.ViewIds.toolbar))

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = HtmlUtils.fromHtml("<b>" + getString(R.string.guide) + "</b>")
        }
    }

    @OnClick(R.id.button_catalogs)
    fun onCatalogsClick() {
        val parent = findViewById<LinearLayout>(AppResources.ViewIds.guides)
        parent!!.hide()
        // Inflating with a null parent drops the root view's layout_* attributes, so the
        // ScrollView gives the section its default layout params.
        val child = layoutInflater.inflate(R.layout.view_guide_catalogs, null)
        val scroll = findViewById<ScrollView>(AppResources.ViewIds.scroll)
        // ScrollView accepts only one direct child, so adding while a section is still attached
        // throws IllegalStateException.
        scroll!!.addView(child)
    }

    @OnClick(R.id.button_one_shot)
    fun onOneShotClick() {
        val parent = findViewById<LinearLayout>(AppResources.ViewIds.guides)
        parent!!.hide()
        val child = layoutInflater.inflate(R.layout.view_guide_one_shot, null)
        val scroll = findViewById<ScrollView>(AppResources.ViewIds.scroll)
        scroll!!.addView(child)
    }

    override fun onBackPressed() {
        val parent = findViewById<LinearLayout>(AppResources.ViewIds.guides)
        // visible is true when the guides container is GONE, which means a section is open.
        val visible = parent!!.visibility == View.GONE

        if (visible) {
            val views = findViewById<LinearLayout>(AppResources.ViewIds.guides)
            views!!.show()
            val scroll = findViewById<ScrollView>(AppResources.ViewIds.scroll)
            // Clearing the scroll view lets the next button click add its section without hitting
            // the one-child limit.
            scroll!!.removeAllViews()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val parent = findViewById<LinearLayout>(AppResources.ViewIds.guides)
                val visible = parent!!.visibility == View.GONE

                if (visible) {
                    val views = findViewById<LinearLayout>(AppResources.ViewIds.guides)
                    views!!.show()
                    val scroll = findViewById<ScrollView>(AppResources.ViewIds.scroll)
                    scroll!!.removeAllViews()
                } else {
                    // With no section open, home closes the screen instead of going back to the
                    // section list.
                    Navigator.finishAndHideKeyboard(this)
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}

/*
 * Shows the terms of use on a static screen: the toolbar carries a bold title, the body is the tos
 * string resource rendered from HTML, and the home button closes the screen.
 */
package com.solvito.eliquidrecipes.ui.support.tos

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import butterknife.ButterKnife
import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.network.MvpNetworkActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.utils.HtmlUtils

class TosActivity : MvpNetworkActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tos)
        ButterKnife.bind(this)

        setSupportActionBar(findViewById(AppResources.ViewIds.toolbar))

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = HtmlUtils.fromHtml("<b>" + getString(R.string.terms_of_use) + "</b>")
        }

        val tos = findViewById<TextView>(AppResources.ViewIds.tos)
        // The resource text is parsed as HTML, so its markup shows as styled text rather than as
        // literal tags.
        tos!!.text = HtmlUtils.fromHtml(getString(R.string.tos))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishes through Navigator so the soft keyboard is hidden as the screen closes.
                Navigator.finishAndHideKeyboard(this)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}

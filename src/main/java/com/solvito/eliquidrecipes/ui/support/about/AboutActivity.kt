/*
 * Shows the about screen: a toolbar with an up button, the app version, a three-column grid of
 * translators, and buttons that open social pages and the website. onCreate sets up the views and
 * then calls presenter.loadInfo, which answers through setVersion and setTranslators. The lateinit
 * presenter is assigned by AboutActivity$$PresentersBinder and must be set before onCreate reaches
 * loadInfo.
 */
package com.solvito.eliquidrecipes.ui.support.about

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.keyboard.Navigator
import com.solvito.eliquidrecipes.model.entity.User
import com.solvito.eliquidrecipes.ui.support.about.adapter.AboutTranslatorsAdapter

internal class AboutActivity : MvpActivity(), AboutActivityView {

    lateinit var presenter: AboutActivityPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // Binding comes after setContentView so the @OnClick targets exist in the layout.
        ButterKnife.bind(this)

        // настраиваем тулбар
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // An empty title keeps the toolbar free of text next to the up arrow.
        supportActionBar?.title = ""

        // настраиваем вьюху сеткой с переводчиками
        val list = findViewById<RecyclerView>(R.id.list)
        // Only the layout manager is set here. The adapter arrives later, in setTranslators.
        list!!.layoutManager = GridLayoutManager(this, 3)

        // loadInfo is called last, after the list already has its layout manager.
        presenter.loadInfo()
    }

    @OnClick(R.id.about_facebook)
    internal fun onFacebookClick() = Navigator.openUrl(this, "https://www.facebook.com/exampleapp")

    @OnClick(R.id.about_twitter)
    internal fun onTwitterClick() = Navigator.openUrl(this, "https://twitter.com/exampleapp")

    @OnClick(R.id.about_website)
    internal fun onWebClick() = Navigator.openUrl(this, "https://www.app.example/")

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returning true marks the home press as handled, so it is not passed to the
                // superclass.
                Navigator.finishAndHideKeyboard(this)
                true
            }

            else -> super.onOptionsItemSelected(item)

        }
    }

    override fun setVersion(version: String) {
        // The version is inserted into the R.string.version format, for example "1.10.2" from the
        // presenter.
        findViewById<TextView>(R.id.version)!!.text = getString(R.string.version, version)
    }

    override fun setTranslators(translators: List<User>) {
        // Each call builds a new adapter and replaces any earlier one on the list.
        val adapter = AboutTranslatorsAdapter(this, getMvpDelegate(), translators)
        findViewById<RecyclerView>(R.id.list)!!.adapter = adapter
    }
}

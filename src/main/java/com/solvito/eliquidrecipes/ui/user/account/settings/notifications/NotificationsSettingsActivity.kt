/*
 * Shows the notification settings as a list, with a back arrow and a bold title in the toolbar.
 * The activity owns one settings list and hands that same instance to both the list adapter and
 * the presenter. On each resume the presenter clears and refills the list in place, then calls
 * back setSettings, which only has to tell the adapter to redraw. Views are fetched through a
 * small cache keyed by id.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.notifications

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.solvito.eliquidrecipes.AppResources
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.base.MvpActivity
import com.solvito.eliquidrecipes.model.entity.NotificationsSettings
import com.solvito.eliquidrecipes.ui.user.account.settings.adapter.SettingsListAdapter
import com.solvito.eliquidrecipes.ui.widget.recyclerview.DividerItemDecoration
import com.solvito.eliquidrecipes.ui.widget.recyclerview.ExtendedLinearLayoutManager
import com.solvito.eliquidrecipes.utils.HtmlUtils

class NotificationsSettingsActivity : MvpActivity(), NotificationsSettingsActivityView {

    lateinit var presenter: NotificationsSettingsActivityPresenter

    private lateinit var adapter: SettingsListAdapter

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Shared backing list: the adapter reads it and the presenter clears and refills it, so it
     * must stay the same instance for the activity's whole life.
     */
    private val settings = ArrayList<NotificationsSettings>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_notifications)
        ButterKnife.bind(this)
        setSupportActionBar(find(AppResources.ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = HtmlUtils.toSpanned("<b>${getString(R.string.notifications)}</b>")

        adapter = SettingsListAdapter(this, getMvpDelegate(), settings)
        val llm = ExtendedLinearLayoutManager(this)
        find<RecyclerView>(AppResources.ViewIds.list).layoutManager = llm
        find<RecyclerView>(AppResources.ViewIds.list)
                .addItemDecoration(DividerItemDecoration(this, R.drawable.divider_simple))
        find<RecyclerView>(AppResources.ViewIds.list).setHasFixedSize(true)
        find<RecyclerView>(AppResources.ViewIds.list).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the rows are rebuilt each time the screen comes back to the
        // front; the adapter must already exist, which onCreate ensures.
        presenter.updateSettings(settings)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setSettings(settings: MutableList<NotificationsSettings>) {
        // The argument is the same list the adapter already holds, so a full refresh is enough to
        // show the new rows.
        adapter.notifyDataSetChanged()
    }

    // Looks a view up once by id and keeps it, a missing one included
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(id: Int): T {
        // The map is created on the first lookup and reused afterwards.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        return view as T
    }
}

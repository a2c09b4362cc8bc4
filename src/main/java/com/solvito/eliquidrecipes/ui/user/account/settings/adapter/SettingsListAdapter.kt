/*
 * Feeds a RecyclerView with one row per NotificationsSettings entry. Each row inflates
 * R.layout.item_settings into a SettingsListAdapterHolder that shares the adapter's parent
 * MvpDelegate. The framework callbacks hand off to createHolder and bindHolder, which give each
 * row its settings object. The list is held by reference, so changes made to it elsewhere show
 * only after the adapter is notified.
 */
package com.solvito.eliquidrecipes.ui.user.account.settings.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.NotificationsSettings
import com.solvito.eliquidrecipes.ui.user.account.settings.adapter.holder.SettingsListAdapterHolder

class SettingsListAdapter(
    private val activity: Activity,
    private val parentMvpDelegate: MvpDelegate<*>,
    private val itemList: MutableList<NotificationsSettings>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // region OVERRIDE ADAPTER METHODS ============================================================

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createHolder is the only source of holders here; any other
        // ViewHolder type would throw ClassCastException.
        bindHolder(holder as SettingsListAdapterHolder, position)
    }

    override fun getItemCount(): Int = itemList.size

    // endregion ==================================================================================


    // region HOLDER METHODS ======================================================================

    fun createHolder(parent: ViewGroup, viewType: Int): SettingsListAdapterHolder =
        SettingsListAdapterHolder(
            LayoutInflater.from(activity).inflate(R.layout.item_settings, parent, false),
            parentMvpDelegate
        )

    fun bindHolder(holder: SettingsListAdapterHolder, position: Int) {
        // position must lie in 0 until itemCount, which getItemCount ties to the list size.
        holder.bind(itemList[position])
    }

    // endregion ===================================================================================
}

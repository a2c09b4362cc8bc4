/*
 * Turns a list of Feature items into RecyclerView rows, choosing the layout and holder class from
 * each item's FeatureType. getItemViewType reports the type's enum ordinal. RecyclerView passes
 * that value back to onCreateViewHolder, which inflates the matching layout and builds a holder
 * that shares the adapter's MvpDelegate. onBindViewHolder then gives the holder the item at that
 * position.
 */
package com.solvito.eliquidrecipes.ui.features.main.adapter.list

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.feature.Feature
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.FeatureViewHolder
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.adsfree.FeatureAdsFreeHolder
import com.solvito.eliquidrecipes.ui.features.main.adapter.list.holder.catalogmanager.FeatureCatalogManagerViewHolder

class FeatureListAdapter(private val activity: Activity?,
                         private val mvpDelegate: MvpDelegate<*>,
                         private val itemList: List<Feature>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int) = createHolder(group, viewType)
    /**
     * The cast holds because createHolder only ever returns FeatureViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Int) = bindItem(holder as FeatureViewHolder, item)

    fun createHolder(parent: ViewGroup, type: Int): FeatureViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        val view = LayoutInflater.from(activity)
                .inflate(getLayoutId(type), parent, false)

        return instantiateHolder(type, view)
    }

    /**
     * Only ADS gets the ads-free holder. Every other ordinal, CATALOG and MULTI_PRIVATE included,
     * falls to the catalog manager holder.
     */
    private fun instantiateHolder(type: Int, view: View): FeatureViewHolder = when (type) {
        Feature.FeatureType.ADS.ordinal -> FeatureAdsFreeHolder(view, mvpDelegate)
        else -> FeatureCatalogManagerViewHolder(view, mvpDelegate)
    }

    private fun getLayoutId(type: Int): Int = when (type) {
        Feature.FeatureType.ADS.ordinal -> R.layout.item_feature_ads_free
        Feature.FeatureType.CATALOG.ordinal -> R.layout.item_feature_catalogs
        Feature.FeatureType.MULTI_PRIVATE.ordinal -> R.layout.item_alert
        else -> R.layout.item_alert
    }

    /**
     * The view type is the enum ordinal, so the branches in getLayoutId and instantiateHolder must
     * compare against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].type.ordinal

    fun bindItem(holder: FeatureViewHolder, item: Int) {
        holder.bindFeature(itemList[item])
    }

    override fun getItemCount(): Int = itemList.size
}

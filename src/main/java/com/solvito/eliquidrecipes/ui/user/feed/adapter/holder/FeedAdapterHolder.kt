/*
 * Base type for the feed's row holders. FeedAdapter calls bind with each row's item, and the
 * recipe holder casts that item to Recipe.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder

import android.view.View
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.base.MvpViewHolder
import com.solvito.eliquidrecipes.model.entity.Sortable

abstract class FeedAdapterHolder(
    itemView: View,
    parentMvpDelegate: MvpDelegate<*>
): MvpViewHolder(itemView, parentMvpDelegate) {

    abstract fun bind(sortable: Sortable<*>)

}

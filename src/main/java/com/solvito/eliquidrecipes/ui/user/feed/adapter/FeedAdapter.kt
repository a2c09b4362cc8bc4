/*
 * Shows a mixed feed of Sortable items in a RecyclerView, giving each item a holder that matches
 * its class. getItemViewType turns the item's class into a code, onCreateViewHolder turns that
 * code into a layout and holder, and onBindViewHolder hands the item to the holder's bind. Every
 * holder gets parentMvpDelegate, so holder presenters are tied to the parent's delegate.
 */
package com.solvito.eliquidrecipes.ui.user.feed.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.MvpDelegate
import com.solvito.eliquidrecipes.R
import com.solvito.eliquidrecipes.model.entity.Comment
import com.solvito.eliquidrecipes.model.entity.Recipe
import com.solvito.eliquidrecipes.model.entity.Sortable
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.FeedAdapterHolder
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.comment.FeedCommentAdapterHolder
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe.FeedRecipeAdapterHolder
import com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.score.FeedScoreAdapterHolder

class FeedAdapter(
        private val context: Activity,
        private val parentMvpDelegate: MvpDelegate<*>,
        private val itemList: List<Sortable<*>>
) : RecyclerView.Adapter<FeedAdapterHolder>() {

    /**
     * The codes must match getItemViewType: 0 builds a recipe holder, 1 a comment holder, and any
     * other code, 2 included, a score holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedAdapterHolder = when (viewType) {
        0 -> FeedRecipeAdapterHolder(
                inflateItemView(R.layout.item_recipe_feed, parent),
                parentMvpDelegate
        )
        1 -> FeedCommentAdapterHolder(
                inflateItemView(R.layout.item_user_comment_feed, parent),
                parentMvpDelegate
        )
        else -> FeedScoreAdapterHolder(
                inflateItemView(R.layout.item_user_score_feed, parent),
                parentMvpDelegate
        )
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
     * the layout's XML params are resolved against it.
     */
    private fun inflateItemView(resId: Int, parent: ViewGroup): View =
            LayoutInflater.from(context)
                    .inflate(resId, parent, false)

    /**
     * The holder gets the raw Sortable and is responsible for casting it to the type it shows.
     */
    override fun onBindViewHolder(holder: FeedAdapterHolder, position: Int)
            = holder.bind(itemList[position])

    override fun getItemCount(): Int
            = itemList.size

    /**
     * Any item that is neither a Recipe nor a Comment gets 2 and so is shown with the score
     * layout.
     */
    override fun getItemViewType(position: Int): Int
            = if (itemList[position] is Recipe) 0
            else if (itemList[position] is Comment) 1
            else 2

}

/*
 * Declares the calls the feed presenter makes on its view, on top of the network callbacks it
 * inherits.
 */
package com.solvito.eliquidrecipes.ui.user.feed

import com.solvito.eliquidrecipes.base.NetworkListener
import com.solvito.eliquidrecipes.model.entity.Sortable
import java.util.Date

interface FeedFragmentView : NetworkListener {

    fun setFeed(feed: List<Sortable<Date>>)

    fun showProgressBar(show: Boolean)
}

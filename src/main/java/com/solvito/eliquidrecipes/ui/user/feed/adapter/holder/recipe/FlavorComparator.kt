package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe

import com.solvito.eliquidrecipes.model.entity.Flavor

internal object FlavorComparator :Comparator<Flavor> {

    /**
     * Orders by descending percentage: negative when flavor1 has the larger percentage,
     * positive when it has the smaller one, and 0 when they are equal.
     */
    override fun compare(flavor1: Flavor, flavor2: Flavor): Int {
        return flavor2.amountPercent.compareTo(flavor1.amountPercent)
    }

}

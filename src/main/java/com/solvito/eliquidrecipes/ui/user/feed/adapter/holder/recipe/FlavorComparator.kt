package com.solvito.eliquidrecipes.ui.user.feed.adapter.holder.recipe

import com.solvito.eliquidrecipes.model.entity.Flavor

internal object FlavorComparator :Comparator<Flavor> {

    /**
     * Returns -1 when flavor1 has the larger percentage and 0 otherwise, so it never reports
     * flavor1 as greater.
     */
    override fun compare(flavor1: Flavor, flavor2: Flavor): Int {
        return if (flavor1.amountPercent > flavor2.amountPercent) -1 else 0
    }

}

/*
 * Stateless percent and volume arithmetic for recipes; several helpers build on percentOf, which
 * returns value percent of fromValue.
 */
package com.solvito.eliquidrecipes.utils.calc

import com.solvito.eliquidrecipes.model.RecipeBase
import com.solvito.eliquidrecipes.model.entity.Flavor

object RecipeCalculator {
    val instance get() = this

    // Volume of a one-shot that makes `amount` ml of finished liquid at `percent`.
    fun mixingAmount(amount: Int, percent: Double) = percentOf(amount.toDouble(), percent)

    fun totalPercent(flavors: List<Flavor>): Double {
        // An empty list gives 0.
        return flavors.sumByDouble { it.amountPercent }
    }

    fun basePercent(amount: Double, flavors: List<Flavor>, base: RecipeBase): Double {
        val percent = flavors.filter { it.base == base }.sumByDouble { it.amountPercent }
        // A sum of 20 with amount 50 gives 10 through percentOf; amount 0 returns the raw sum.
        return if (amount != 0.0) percentOf(percent, amount) else percent
    }

    fun remainingPercent(
        amount: Double,
        ofAmount: Double,
        percent: Double,
        fromPercent: Double,
        withPercent: Double
    ): Double {
        // Amount 100, ofAmount 10, percent 20 of fromPercent 50 and withPercent 5 give 100 - 10 -
        // 10 - 5 = 75.
        return amount - ofAmount - percentOf(percent, fromPercent) - percentOf(amount, withPercent)
    }

    fun percentOf(fromValue: Double, value: Double): Double {
        return (fromValue * value) / 100
    }

    fun scaledPercent(percent: Int, numerator: Double, multiplier: Int): Double {
        if (percent > 0) {
            val total = multiplier.toDouble()
            // Multiplying and dividing by total cancel, so numerator 3 with percent 10 gives 30.
            return numerator / percent * total * 100 / total
        }
        return 0.0
    }

    fun percentOfTotal(total: Double, amount: Double): Double {
        return (amount / total) * 100
    }
}

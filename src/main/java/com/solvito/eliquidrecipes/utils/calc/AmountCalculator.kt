/*
 * Two small arithmetic helpers, with mul overloads that forward to them: product multiplies
 * plainly and scaleByPercent takes a percent of a whole amount.
 */
package com.solvito.eliquidrecipes.utils.calc

object AmountCalculator {
    // Older callers reach these helpers as AmountCalculator.instance.mul(..).
    val instance get() = this
    fun mul(amount: Int, percent: Double) = scaleByPercent(amount, percent)
    fun mul(value: Double, multiplier: Double = 1.0) = product(value, multiplier)

    fun product(value: Double, multiplier: Double = 1.0): Double {
        return value * multiplier
    }

    fun scaleByPercent(multiplier: Int, percent: Double): Double {
        // For example, 30 at 12.5 gives 3.75.
        return (multiplier * percent / 100)
    }
}

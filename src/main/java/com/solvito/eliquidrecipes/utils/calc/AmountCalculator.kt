package com.solvito.eliquidrecipes.utils.calc

object AmountCalculator {

    fun product(value: Double, multiplier: Double = 1.0): Double {
        return value * multiplier
    }

    fun scaleByPercent(multiplier: Int, percent: Double): Double {
        // For example, 30 with 50 percent gives 15.0.
        return (multiplier * percent / 100)
    }
}

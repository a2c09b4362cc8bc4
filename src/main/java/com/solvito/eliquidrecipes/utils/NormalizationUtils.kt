package com.solvito.eliquidrecipes.utils

/**
 * Flavor normalizer: scales a recipe's total flavor percent to the user's preferred concentration
 * (settings "norm_amount", in percent), keeping the flavors' proportions.
 */
object NormalizationUtils {
    val instance get() = this

    /**
     * [percent] is the recipe's summed flavor percent. With [toSource] it is returned as is (the
     * source total the per-flavor factors divide by); otherwise the preferred [normAmount] is
     * returned, unless that is unset (0) or the recipe has no flavors.
     */
    fun normalize(toSource: Boolean, percent: Double, normAmount: Int): Double =
        if (toSource || normAmount <= 0 || percent <= 0) percent else normAmount.toDouble()
}

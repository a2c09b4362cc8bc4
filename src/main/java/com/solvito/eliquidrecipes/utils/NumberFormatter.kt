/*
 * Formats numbers to at most two decimal places, or as whole numbers, with no trailing zeros.
 */
package com.solvito.eliquidrecipes.utils

import java.text.DecimalFormat

object NumberFormatter {
    fun formatDecimal(value: Number) = DecimalFormat("#.##").format(value)

    fun formatInteger(value: Number) = DecimalFormat("#").format(value)
}

/*
 * Holds the same PG/VG split as Ratio, but with fractional Double values.
 */
package com.solvito.eliquidrecipes.amount

data class RatioDouble(val pg: Double, val vg: Double)

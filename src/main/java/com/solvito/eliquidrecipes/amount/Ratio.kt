/*
 * Holds a PG/VG split as two whole numbers, with no range or sum enforced.
 */
package com.solvito.eliquidrecipes.amount

data class Ratio(val pg: Int, val vg: Int)

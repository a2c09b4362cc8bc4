/*
 * Holds a base quantity as mg, ml and percent, each defaulting to zero.
 */
package com.solvito.eliquidrecipes.amount

data class BaseAmount(val mg: Double = 0.0, val ml: Double = 0.0, val percent: Double = 0.0)

/*
 * Pairs a Flavor with its mg, ml, percent and whole-drop count; only flavor can be reassigned.
 */
package com.solvito.eliquidrecipes.amount

import com.solvito.eliquidrecipes.model.entity.Flavor

data class FlavorAmount(var flavor: Flavor, val mg: Double, val ml: Double, val percent: Double, val drops: Int)

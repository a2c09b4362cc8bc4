/*
 * Plain mutable holder for a score summary; every field defaults to zero, so an unset value reads
 * as 0.
 */
package com.solvito.eliquidrecipes.model.entity

data class AggregatedScore(
    var id: Long = 0,
    var scores: Int = 0,
    var avg: Double = 0.0,
    var own: Int = 0,
    var ownId: Int = 0
)

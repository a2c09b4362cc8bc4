/*
 * Mutable holder for an alert's text and its optional updated Date, which stays null until
 * assigned.
 */
package com.solvito.eliquidrecipes.model.entity

import java.util.Date

data class Alert(
    var id: Long = 0,
    var alert: String = "",
    var updated: Date? = null
)

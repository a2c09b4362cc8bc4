/*
 * Carries an id plus nullable name, start and end fields.
 */
package com.solvito.eliquidrecipes.model.entity

import java.util.Date

data class Privilege(
    var id: Long = 0,
    var name: String? = null,
    var start: Date? = null,
    var end: Date? = null
)

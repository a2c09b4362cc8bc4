/*
 * Holds a numeric code, a language value and an optional array of text strings.
 */
package com.solvito.eliquidrecipes.model.entity

data class Translation(
        val code: Int = 0,
        private val lang: String = "",
        val text: Array<String>? = null
)

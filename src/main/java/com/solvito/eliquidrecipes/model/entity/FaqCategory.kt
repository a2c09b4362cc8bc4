package com.solvito.eliquidrecipes.model.entity

/**
 * Immutable group of Question items under an id and name. faqs defaults to null, not an empty
 * list.
 */
data class FaqCategory(
    val id: Int = 0,
    val name: String = "",
    val faqs: List<Question>? = null
)

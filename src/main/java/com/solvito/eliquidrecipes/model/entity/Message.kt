/*
 * Holds a title and message body, both defaulting to empty.
 */
package com.solvito.eliquidrecipes.model.entity

data class Message(
    var title: String = "",
    var message: String = ""
)

/*
 * Holds an Int id with question and answer strings, all defaulted.
 */
package com.solvito.eliquidrecipes.model.entity

data class Question(val id: Int = 0, val question: String = "", val answer: String = "")

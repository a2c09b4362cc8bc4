/*
 * Names three preset kinds, NONE, USER and ONE_SHOT, with no data attached.
 */
package com.solvito.eliquidrecipes.model

enum class PresetKind {
    NONE,
    USER,
    ONE_SHOT
}

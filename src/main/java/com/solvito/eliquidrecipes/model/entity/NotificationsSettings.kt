/*
 * Pairs name and description resource ids with a tag string; the companion lists the known tag
 * values, though the constructor accepts any string.
 */
package com.solvito.eliquidrecipes.model.entity

data class NotificationsSettings(
    val nameResId: Int,
    val descriptionResId: Int,
    val tag: String
) {
    companion object {
        const val TAG_RECIPE = "recipe"
        const val TAG_COMMENT = "comment"
        const val TAG_FORK = "fork"
        const val TAG_SUBSCRIPTION = "subscription"
        const val TAG_SCORE = "score"
        const val TAG_MESSAGE = "message"
    }
}

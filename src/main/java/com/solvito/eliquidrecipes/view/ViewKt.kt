/*
 * Visibility shortcuts and ViewPropertyAnimator helpers that slide a view vertically or fade its
 * alpha, each with one-second defaults and optional callbacks.
 */
package com.solvito.eliquidrecipes.view

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide(gone: Boolean = true) {
    // With gone true the view is removed from layout; with false it keeps its space while hidden.
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.showOrHide(visible: Boolean, gone: Boolean = true) {
    if (visible) show() else hide(gone)
}

fun View.isVisible() = visibility == View.VISIBLE

/**
 * Throws if parent is null or not a View.
 */
fun View.getParentView() = parent as View

fun View.slideOut(
        distance: Float = measuredHeight.toFloat(),
        duration: Long = 1000,
        endAction: () -> Unit = {}
) {
    // Moves the view down by distance, which defaults to its own measured height, and speeds up
    // sharply toward the end.
    animate()
            .setInterpolator(AccelerateInterpolator(3f))
            .translationY(distance)
            .setDuration(duration)
            .withEndAction { endAction() }
            .start()
}

fun View.slideIn(
        distance: Float = 0f,
        duration: Long = 1000,
        endAction: () -> Unit = {}
) {
    // Translates to -distance, so the default 0 returns the view to rest and slideIn(40f) ends 40
    // pixels above it.
    animate()
            .setInterpolator(DecelerateInterpolator(1f))
            .translationY(-distance)
            .setDuration(duration)
            .withEndAction { endAction() }
            .start()
}

fun View.fadeIn(
        duration: Long = 1000,
        startDelay: Long = 0,
        startAction: () -> Unit = {},
        endAction: () -> Unit = {}
) {
    // Only alpha changes here and visibility is untouched; startAction runs once the start delay
    // has passed.
    animate()
            .setInterpolator(LinearInterpolator())
            .setStartDelay(startDelay)
            .alpha(1f)
            .setDuration(duration)
            .withEndAction { endAction() }
            .withStartAction { startAction() }
            .start()
}

fun View.fadeOut(
        duration: Long = 1000,
        startDelay: Long = 0,
        startAction: () -> Unit = {},
        endAction: () -> Unit = {}
) {
    animate()
            .setInterpolator(LinearInterpolator())
            .setStartDelay(startDelay)
            .alpha(0f)
            .setDuration(duration)
            .withEndAction { endAction() }
            .withStartAction { startAction() }
            .start()
}

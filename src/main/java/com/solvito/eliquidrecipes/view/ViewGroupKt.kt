/*
 * Runs an action on each direct child, in index order.
 */
package com.solvito.eliquidrecipes.view

import android.view.View
import android.view.ViewGroup

inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    (0 until childCount).forEach { action(getChildAt(it)) }
}

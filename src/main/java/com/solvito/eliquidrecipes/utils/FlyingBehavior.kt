/*
 * Adjusts how an app bar reacts to flings from a nested scrolling view. Each pre-scroll records
 * whether the content last moved down. A fling running against that direction has its vertical
 * velocity negated before the default behavior handles it, and an upward fling from a list may be
 * reported as consumed depending on scroll depth.
 */
package com.solvito.eliquidrecipes.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class FlyingBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

    private var scrollingDown = false

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout,
                               target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        // If flinging against the last scroll direction - invert velocity sign
        val oppositeDirection = (velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)
        // With scrollingDown true and velocityY -1200, the velocity passed on is 1200.
        val velocity =
                oppositeDirection.takeIf { it }?.let { velocityY * -1 }
                        ?: velocityY

        return super.onNestedFling(
                coordinatorLayout,
                child,
                target,
                velocityX,
                velocity,
                // When flinging up, consume the fling while the list is scrolled past its 4th item
                (target as? RecyclerView)?.takeIf { velocityY < 0 }?.let {
                    val recyclerView = it
                    // The first attached child view; its adapter position shows which item sits at
                    // the top, e.g. position 5 makes consumed true.
                    val item = recyclerView.getChildAt(0)
                    recyclerView.getChildAdapterPosition(item) > 3
                } ?: consumed)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        scrollingDown = dy > 0
    }
}

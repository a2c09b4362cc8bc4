/*
 * Reserves space above list items and paints dividers between adjacent visible children, choosing
 * between a main drawable and an optional second one. getItemOffsets and onDrawOver agree on
 * heights: a child tagged false gets the second drawable's height as its top gap, and every other
 * child gets the main drawable's height. Painting happens in onDrawOver, after the children are
 * drawn, so dividers land on top.
 */
package com.solvito.eliquidrecipes.ui.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : RecyclerView.ItemDecoration {

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    private var divider: Drawable? = null
    private var secondDivider: Drawable? = null
    private var skipFirst = false

    constructor(context: Context, @DrawableRes resId: Int) {
        divider = ContextCompat.getDrawable(context, resId)
    }

    constructor(context: Context, @DrawableRes resId: Int, @DrawableRes secondResId: Int) {
        divider = ContextCompat.getDrawable(context, resId)
        secondDivider = ContextCompat.getDrawable(context, secondResId)
    }

    constructor(context: Context, @DrawableRes resId: Int, skipFirst: Boolean) {
        divider = ContextCompat.getDrawable(context, resId)
        this.skipFirst = skipFirst
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With skipFirst, adapter position 0 keeps a zero top offset, so no gap is reserved above
        // the first item.
        if (skipFirst && parent.getChildAdapterPosition(view) == 0)
            return

        outRect.top = divider?.intrinsicHeight ?: 0
        // A missing drawable gives a height of 0, so the item sits flush. Example with a main
        // height of 2 and a second height of 1: tag false gives top 1, and a null or true tag
        // gives top 2.
        if (view.tag == false)
            outRect.top = secondDivider?.intrinsicHeight ?: 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Runs childCount - 1 times, pairing each child with the one below it and drawing into
        // that child's top gap. With one child or none, nothing is drawn.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val nextChild = parent.getChildAt(i + 1)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The divider is sized by the next child's tag, matching that child's top offset,
            // though the drawable painted depends on both children.
            var bottom = top + (divider?.intrinsicHeight ?: 0)
            if (nextChild != null && nextChild.tag == false)
                bottom = top + (secondDivider?.intrinsicHeight ?: 0)

            // Two adjacent children tagged false are separated by the second divider
            if (child.tag == false && nextChild != null && nextChild.tag == false) {
                secondDivider?.setBounds(left, top, right, bottom)
                secondDivider?.draw(c)
            } else {
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }

        }
    }

}

/*
 * Notifies one listener when a touch starts or ends anywhere inside the layout, before the event
 * reaches the children as usual.
 */
package com.solvito.eliquidrecipes.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchableFrameLayout : FrameLayout {

    private var listener: TouchListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setListener(listener: TouchListener) {
        this.listener = listener
    }

    /**
     * The event is observed, not consumed. The listener fires only for ACTION_DOWN and ACTION_UP,
     * not for moves or cancels, and the result of super is returned unchanged so children still
     * receive the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> listener?.onTouch()
            MotionEvent.ACTION_UP -> listener?.onTouch()
        }
        return super.dispatchTouchEvent(event)
    }

    interface TouchListener {
        fun onTouch()
    }

}

/*
 * A LinearLayoutManager that turns an IndexOutOfBoundsException during layout into a Crashlytics
 * log entry instead of a crash. It also disables auto-measure and reports support for predictive
 * item animations.
 */
package com.solvito.eliquidrecipes.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crashlytics.android.Crashlytics

class ExtendedLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context, attrs: AttributeSet,
                defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
    constructor(context: Context) : super(context)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Crashlytics.log("Inconsistency detected in RecyclerView")
        }
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return true
    }

}

/*
 * Drives this list and a separate empty view with opposite showOrHide flags according to the
 * adapter's item count. Setting an adapter moves an inner data observer from the old adapter to
 * the new one. That observer, setEmptyView and direct calls all lead to updateEmptyState. Nothing
 * is toggled until both an empty view and an adapter exist, or in the layout editor.
 */
package com.solvito.eliquidrecipes.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solvito.eliquidrecipes.view.showOrHide

class EmptyRecyclerView : RecyclerView {

    private var emptyView: View? = null
    private val adapterObserver = AdapterObserver()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The two views always get opposite flags: itemCount 0 passes true to the empty view and false
     * to the list, while 3 items does the reverse.
     */
    fun updateEmptyState() {
        val view = emptyView
        val currentAdapter = adapter
        if (!isInEditMode && view != null && currentAdapter != null) {
            view.showOrHide(currentAdapter.itemCount == 0)
            this.showOrHide(currentAdapter.itemCount > 0)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (isInEditMode)
            super.setAdapter(adapter)
        else {
            val oldAdapter = getAdapter()
            // Unregistering from the outgoing adapter first means setting the same adapter again
            // does not register the observer twice, and a replaced adapter stops triggering
            // updates.
            oldAdapter?.unregisterAdapterDataObserver(adapterObserver)
            super.setAdapter(adapter)
            adapter?.registerAdapterDataObserver(adapterObserver)
            updateEmptyState()
        }
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        updateEmptyState()
    }

    /**
     * Full changes, range inserts and range removals all refresh the empty state.
     */
    private inner class AdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            updateEmptyState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            updateEmptyState()
        }

    }

}

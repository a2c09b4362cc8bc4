/*
 * Records the highest first-visible position seen while scrolling and reports it through onPage. A
 * flag links the two steps: recording a new position clears it, and invoking onPage sets it again.
 * reset returns to position 0 with the flag set.
 */
package com.solvito.eliquidrecipes.ui.widget.recyclerview

import androidx.recyclerview.widget.RecyclerView

class PageScrollListener(private val list: RecyclerView,
                         private val layoutManager: ExtendedLinearLayoutManager,
                         private val onPage: (page: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    var currentPage: Int = 0
        private set
    private var loaded: Boolean = true
    private val threshold: Int = 5

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = list.childCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount

        if (loaded && (firstVisibleItem > currentPage)) {
            loaded = false
            currentPage = firstVisibleItem
        }

        // Example: first 12, 6 visible, 40 items gives 6 <= 45, so onPage(12) fires in the same
        // call that recorded 12.
        if (!loaded && firstVisibleItem - visibleItemCount <= totalItemCount + threshold) {
            onPage.invoke(currentPage)
            loaded = true
        }
    }

    fun reset() {
        currentPage = 0
        loaded = true
    }

}

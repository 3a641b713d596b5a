/*
 * Calls loadMoreItems when a RecyclerView stops scrolling close to its end. onScrolled stores the
 * latest vertical delta. onScrollStateChanged finds the last completely visible position for the
 * layout manager in use and, when scrolling goes idle and the last delta was not upward, compares
 * that position with the item count. Subclasses supply loadMoreItems.
 */
package com.gt.vestatexpo.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class PaginationScrollListener : RecyclerView.OnScrollListener() {
    /**
     * Loading starts once the last fully visible item is within 6 positions of the item count.
     */
    private val visibleThreshold = 6
    /**
     * Starts at -1, so no load can happen until onScrolled has reported a delta.
     */
    private var dy: Int = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        this.dy = dy
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The !! throws if the RecyclerView has no layout manager.
        var totalItemCount = recyclerView.layoutManager!!.itemCount
        var lastVisibleItemPosition = -1

        if (recyclerView.layoutManager is LinearLayoutManager) {
            lastVisibleItemPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        } else if (recyclerView.layoutManager is GridLayoutManager) {
            lastVisibleItemPosition =
                (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
        } else if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
            val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
            totalItemCount = layoutManager.itemCount
            // One position per span; with more than 3 spans no branch matches, the position stays
            // -1 and nothing loads.
            val lastPositions = layoutManager
                .findLastCompletelyVisibleItemPositions(IntArray(layoutManager.spanCount))
            if (layoutManager.spanCount == 1) {
                lastVisibleItemPosition = lastPositions[0]
            } else if (layoutManager.spanCount == 2) {
                lastVisibleItemPosition = Math.max(lastPositions[0], lastPositions[1])
            } else if (layoutManager.spanCount == 3) {
                lastVisibleItemPosition =
                    Math.max(Math.max(lastPositions[0], lastPositions[1]), lastPositions[2])
            }
        }

        // With 20 items and last position 14, 14 + 6 = 20 >= 20 triggers a load, while position 13
        // gives 19 and does not.
        if(lastVisibleItemPosition >= 0 && newState == RecyclerView.SCROLL_STATE_IDLE
            && dy >= 0 && lastVisibleItemPosition + visibleThreshold >= totalItemCount) {
            // Each idle state that still meets the condition calls this again, so the subclass
            // must ignore calls while a load is already running.
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()
}

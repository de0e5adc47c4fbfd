/*
 * Scrolls a RecyclerView to a position and then applies a small delayed correction. Each public
 * call stores the view and position in fields, jumps there with scrollToPosition, and posts a
 * runnable after 50 ms. That runnable reads the stored fields once layout has had time to run and
 * scrolls by half the gap between the edges of two visible children. Horizontal and vertical paths
 * keep separate fields and runnables, so one of each can be pending at once.
 */
package org.evvovo.v5.utils

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollUtil {

    private val recyclerViewHandler by lazy {
        // Created on the first scroll call. The no-argument Handler binds to the calling thread's
        // Looper, so the runnables run on that thread.
        Handler()
    }

    private var horizontalRecyclerView: RecyclerView? = null
    private var horizontalRecyclerViewPosition = 0
    private var verticalRecyclerView: RecyclerView? = null
    private var verticalRecyclerViewPosition = 0

    fun scrollHorizontalRecyclerViewItem(recyclerView: RecyclerView, position: Int) {
        horizontalRecyclerView = recyclerView
        horizontalRecyclerViewPosition = position
        recyclerView.scrollToPosition(position)
        // Adjust once the scroll to the position has been laid out
        recyclerViewHandler.removeCallbacks(scrollHorizontalRecyclerViewItemRunnable)
        recyclerViewHandler.postDelayed(scrollHorizontalRecyclerViewItemRunnable, 50)
    }

    /**
     * Requires a LinearLayoutManager. getChildAt indexes visible children, not adapter positions.
     * For example, with first=3, last=7 and position=4 it reads children 1 and 3; with lefts 100
     * and 300 it scrolls by (100-300)/2 = -100. An index outside the visible children gives null,
     * and then nothing scrolls.
     */
    private val scrollHorizontalRecyclerViewItemRunnable = Runnable {
        val horizontalLayout =
            horizontalRecyclerView?.layoutManager as LinearLayoutManager
        val first = horizontalLayout.findFirstVisibleItemPosition()
        val last = horizontalLayout.findLastVisibleItemPosition()
        val firstItemLeft =
            horizontalRecyclerView?.getChildAt(horizontalRecyclerViewPosition - first)?.left
        val lastItemLeft =
            horizontalRecyclerView?.getChildAt(last - horizontalRecyclerViewPosition)?.left
        if (firstItemLeft != null && lastItemLeft != null) {
            horizontalRecyclerView?.scrollBy((firstItemLeft - lastItemLeft) / 2, 0)
        }
    }

    fun scrollVerticalRecyclerViewItem(recyclerView: RecyclerView, position: Int) {
        verticalRecyclerView = recyclerView
        verticalRecyclerViewPosition = position
        recyclerView.scrollToPosition(position)
        // Adjust once the scroll to the position has been laid out
        recyclerViewHandler.removeCallbacks(scrollVerticalRecyclerViewItemRunnable)
        recyclerViewHandler.postDelayed(scrollVerticalRecyclerViewItemRunnable, 50)
    }

    private val scrollVerticalRecyclerViewItemRunnable = Runnable {
        val verticalLayout = verticalRecyclerView?.layoutManager as LinearLayoutManager
        val first = verticalLayout.findFirstVisibleItemPosition()
        val last = verticalLayout.findLastVisibleItemPosition()
        // Same arithmetic as the horizontal case but on top edges and the y axis; the variable
        // names keep the horizontal wording.
        val firstItemLeft =
            verticalRecyclerView?.getChildAt(verticalRecyclerViewPosition - first)?.top
        val lastItemLeft =
            verticalRecyclerView?.getChildAt(last - verticalRecyclerViewPosition)?.top

        if (firstItemLeft != null && lastItemLeft != null) {
            verticalRecyclerView?.scrollBy(0, (firstItemLeft - lastItemLeft) / 2)
        }
    }


}

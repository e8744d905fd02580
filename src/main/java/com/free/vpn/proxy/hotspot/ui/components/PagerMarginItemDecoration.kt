/*
 * Adds horizontal gaps around RecyclerView items. The first item gets firstItemMargin on its left,
 * the last item gets the same on its right, and every other item gets defaultMargin on both sides.
 */
package com.free.vpn.proxy.hotspot.ui.components

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.dpToPxInt

class PagerMarginItemDecoration(
    val firstItemMargin: Int = 20.dpToPxInt(),
    val defaultMargin: Int = 10.dpToPxInt()
) : RecyclerView.ItemDecoration() {

    private fun isFirstItem(parent: RecyclerView, view: View): Boolean {
        return parent.getChildAdapterPosition(view) == 0
    }

    private fun isLastItem(parent: RecyclerView, view: View): Boolean {
        val adapter = parent.adapter ?: return false
        return parent.getChildAdapterPosition(view) == adapter.itemCount - 1
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        when {
            // This check comes first, so a single-item list gets only a left margin. Two middle
            // items end up 2 × defaultMargin apart, while the first and second items are one
            // defaultMargin apart.
            isFirstItem(parent, view) -> outRect.set(firstItemMargin, 0, 0, 0)
            isLastItem(parent, view)  -> outRect.set(0, 0, firstItemMargin, 0)
            else -> outRect.set(defaultMargin, 0, defaultMargin, 0)
        }
    }
}

/*
 * Adds horizontal spacing around RecyclerView items and no vertical spacing. The first item gets
 * 16 dp on its left and the last gets 16 dp on its right. Every inner edge gets 8 dp, so
 * neighbouring items sit 16 dp apart.
 */
package com.free.vpn.proxy.hotspot.ui.billing.personal_servers

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.free.vpn.proxy.hotspot.dpToPxInt

class LocationsMarginItemDecoration : RecyclerView.ItemDecoration() {
    val firstItemMargin = 16.dpToPxInt
    val lastItemMargin = 16.dpToPxInt
    val defaultMargin = 8.dpToPxInt

    private fun isFirstItem(parent: RecyclerView, view: View): Boolean {
        val adapterPos = parent.getChildAdapterPosition(view)
        return adapterPos == 0
    }

    private fun isLastItem(parent: RecyclerView, view: View): Boolean {
        val adapter = parent.adapter
        // With no adapter attached there is no count to compare against, so no item counts as
        // last.
        val itemCount = adapter?.itemCount ?: return false
        val adapterPos = parent.getChildAdapterPosition(view)
        return adapterPos == itemCount - 1
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A single-item list takes the first branch, so it gets 16 dp on the left but only 8 dp on
        // the right.
        when {
            isFirstItem(parent, view) -> {
                outRect.set(firstItemMargin, 0, defaultMargin, 0)
            }
            isLastItem(parent, view) -> {
                outRect.set(defaultMargin, 0, lastItemMargin, 0)
            }
            else -> {
                outRect.set(defaultMargin, 0, defaultMargin, 0)
            }
        }
    }
}

/*
 * Draws full-width horizontal separator lines over a RecyclerView's visible rows, using a paint
 * whose stroke width is converted from dp. With drawAround set there is a line above every row and
 * one below the last row; without it, lines appear only between rows. Example: three visible rows
 * give four lines with drawAround and two without.
 */
package com.free.vpn.proxy.hotspot.ui.servers

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.DimensionUtils

class SeparatorDecoration(
    @ColorInt
    color: Int,
    widthDp: Float = 1f,
    private val drawAround: Boolean = true,
) : RecyclerView.ItemDecoration() {
    private val separatorPaint: Paint = Paint().apply {
        strokeWidth = DimensionUtils.dpToPxFloat(widthDp)
        this.color = color
    }

    /**
     * onDrawOver runs after the children are drawn, so the lines appear on top of the row content.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        parent.children.forEachIndexed { index, child ->
            if (index != 0 || drawAround) {
                // child.y includes the view's translation, so the lines move with rows while they
                // animate.
                c.drawLine(0f, child.y, parent.width.toFloat(), child.y, separatorPaint)
            }
        }
        if (drawAround) {
            parent.children.lastOrNull()?.also {
                c.drawLine(
                    0f,
                    it.y + it.height,
                    parent.width.toFloat(),
                    it.y + it.height,
                    separatorPaint
                )
            }
        }
    }
}

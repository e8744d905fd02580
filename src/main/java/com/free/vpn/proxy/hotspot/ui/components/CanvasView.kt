package com.free.vpn.proxy.hotspot.ui.components

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class CanvasView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The receiver lambda does all drawing; the default draws nothing. Assigning a new one does
     * not redraw by itself.
     */
    var onDrawCallback: Canvas.() -> Unit = {} // Callback to handle drawing

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onDrawCallback.invoke(canvas) // Call the callback to draw on the canvas
    }
}

/*
 * Reads geometry from the overlay's root view, with mode choosing the value. Mode 0 gives the
 * bottom system-bar inset in pixels, mode 1 gives the root's bounds within its parent as a Rect,
 * and other modes give the top inset.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Rect
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class WindowInsetsLambda(
    val binding: TutorialOverlayPresenter,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            val _binding = binding.binding
            val root = _binding.root
            // A view that has no root insets, such as one not yet attached, falls back to 30 dp
            // converted to pixels.
            ViewCompat.getRootWindowInsets(root)?.getInsets(WindowInsetsCompat.Type.systemBars())?.bottom ?: DimensionUtils.dpToPx(30)
        }
        1 -> {
            val _binding = binding.binding
            val root = _binding.root
            Rect(root.left, root.top, root.right, root.bottom)
        }
        else -> {
            val _binding = binding.binding
            val root = _binding.root
            ViewCompat.getRootWindowInsets(root)?.getInsets(WindowInsetsCompat.Type.systemBars())?.top ?: DimensionUtils.dpToPx(20)
        }
    }
}

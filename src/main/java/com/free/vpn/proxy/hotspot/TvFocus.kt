package com.free.vpn.proxy.hotspot

import android.view.View
import android.view.ViewGroup

/**
 * On a TV the screen is driven by the remote's D-pad: every clickable view under this one is made
 * focusable so focus can reach it (MainActivity then marks the focused view).
 */
fun View.enableTvFocus() {
    if (isClickable) isFocusable = true
    if (this is ViewGroup) {
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        for (index in 0 until childCount) getChildAt(index).enableTvFocus()
    }
}

package com.free.vpn.proxy.hotspot

// dp to whole pixels with the display density; the list item decorations use both forms.

fun Int.dpToPxInt(): Int = dpToPx()

val Int.dpToPxInt: Int get() = dpToPx()

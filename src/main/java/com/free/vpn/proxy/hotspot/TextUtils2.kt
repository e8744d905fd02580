package com.free.vpn.proxy.hotspot

/** CharSequence search helpers (stdlib semantics). */
object TextUtils2 {
    @JvmStatic fun lastIndex(text: CharSequence): Int = text.length - 1

    @JvmStatic fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOf(other, startIndex, ignoreCase)

    @JvmStatic fun regionMatches(text: CharSequence, thisOffset: Int, other: CharSequence, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)

    @JvmStatic fun removeSuffix(text: String, suffix: String): String = text.removeSuffix(suffix)
}

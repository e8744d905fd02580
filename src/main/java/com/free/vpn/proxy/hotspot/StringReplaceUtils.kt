/*
 * Static wrappers, callable from Java, over Kotlin's string checks.
 */
package com.free.vpn.proxy.hotspot

/** Blank, empty, prefix and region checks (stdlib semantics). */
object StringReplaceUtils {
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /**
     * The argument order differs from the stdlib call: ignoreCase comes third here but last in
     * regionMatches.
     */
    @JvmStatic fun regionMatches(text: String, thisOffset: Int, ignoreCase: Boolean, other: String, otherOffset: Int, length: Int): Boolean =
        text.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
}

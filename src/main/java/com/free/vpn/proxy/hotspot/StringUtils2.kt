package com.free.vpn.proxy.hotspot

/** Substring and search helpers over CharSequence (stdlib semantics). */
open class StringUtils2 {
    companion object {
        @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
            text.contains(other, ignoreCase)

        @JvmStatic fun startsWith(text: CharSequence, char: Char): Boolean = text.startsWith(char)

        @JvmStatic fun endsWithChar(text: CharSequence, char: Char): Boolean = text.endsWith(char)

        @JvmStatic fun indexOfChar(text: CharSequence, char: Char, startIndex: Int): Int = text.indexOf(char, startIndex)

        /** indexOf with explicit start and case flag; [defaultsMask] marks arguments that were left at their defaults. */
        @JvmStatic fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, defaultsMask: Int): Int =
            text.indexOf(other, if (defaultsMask and 2 != 0) 0 else startIndex, if (defaultsMask and 4 != 0) false else ignoreCase)

        /** The part after the first [delimiter]; the whole text when it is missing. */
        @JvmStatic fun substringAfter(text: String, delimiter: String): String = text.substringAfter(delimiter)

        @JvmStatic fun substringAfterOrDefault(text: String, delimiter: String, missing: String): String =
            text.substringAfter(delimiter, missing)

        @JvmStatic fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)

        @JvmStatic fun trimChar(str: String, char: Char): String = str.trim(char)
    }
}

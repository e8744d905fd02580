package com.free.vpn.proxy.hotspot

/** Null-safe text checks the app's stores and models call. */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun contains(text: CharSequence?, part: CharSequence): Boolean = text?.contains(part) == true

    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isBlankOrNull(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b

    @JvmStatic
    fun areEqual(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()

    @JvmStatic
    fun replace(text: String, target: String, replacement: String): String = text.replace(target, replacement)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}

/** The same checks under the name the radius-credentials task gives them. */
typealias TextChecks = StringUtils

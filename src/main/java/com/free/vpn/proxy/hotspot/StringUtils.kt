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
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isBlankOrNull(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b

    /** [text] with every [oldValue] replaced by [newValue]. */
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

    @JvmStatic
    fun areEqual(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()
}

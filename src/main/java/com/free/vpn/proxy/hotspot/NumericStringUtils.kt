package com.free.vpn.proxy.hotspot

@Suppress("WEAKER_ACCESS")
open class NumericStringUtils : StringConversions() {

    companion object {
        @JvmStatic
        fun parseDoubleOrNull(s: String): Double? {
            return try {
                if (NumberValidation.validator.isValid(s)) {
                    s.toDouble()
                } else null
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}

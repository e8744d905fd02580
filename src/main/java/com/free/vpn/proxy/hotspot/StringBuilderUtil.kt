package com.free.vpn.proxy.hotspot

object StringBuilderUtil {
    /** Appends the number and the suffix and returns the built string. */
    @JvmStatic fun appendAndBuild(sb: StringBuilder, value: Int, suffix: String): String =
        sb.append(value).append(suffix).toString()
}

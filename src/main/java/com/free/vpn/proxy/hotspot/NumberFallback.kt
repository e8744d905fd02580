package com.free.vpn.proxy.hotspot

/** The given value, or this one when it is null (a month or day count the product lacks). */
fun Int.fallbackFor(value: Int?): Int = value ?: this

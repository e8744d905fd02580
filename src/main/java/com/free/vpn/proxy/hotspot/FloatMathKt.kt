/*
 * Folds the first Float with any further arguments using kotlin.math max or min, returning it
 * unchanged when none are given.
 */
package com.free.vpn.proxy.hotspot

import kotlin.math.max
import kotlin.math.min

public fun maxOf(a: Float, vararg other: Float): Float {
    var result = a
    for (element in other) {
        result = max(result, element)
    }
    return result
}

public fun minOf(a: Float, vararg other: Float): Float {
    var result = a
    for (element in other) {
        result = min(result, element)
    }
    return result
}

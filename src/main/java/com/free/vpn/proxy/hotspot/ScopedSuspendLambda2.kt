package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a call of [function] with [value] into a block that can be started in a [CoroutineScope].
 */
internal fun <T> ScopedSuspendLambda2(
    function: suspend (T) -> Any?,
    value: T
): suspend CoroutineScope.() -> Unit = {
    function(value)
}

/*
 * Enum entries act as no-argument lambdas that return fixed defaults: Unit, null, 0L, a channel, a
 * main-thread scope or handler, or Any's class.
 */
package com.free.vpn.proxy.hotspot

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel

/** Fixed value-producing lambdas. */
private enum class DefaultValueProvider : () -> Any? {
    UNIT_0 { override fun invoke() = Unit }, UNIT_1 { override fun invoke() = Unit },
    UNIT_2 { override fun invoke() = Unit }, UNIT_3 { override fun invoke() = Unit },
    UNIT_4 { override fun invoke() = Unit },
    NULL_5 { override fun invoke() = null }, ZERO_LONG { override fun invoke() = 0L },
    /**
     * CHANNEL, MAIN_SCOPE and MAIN_HANDLER build a new instance on every invoke, so separate calls
     * never share one.
     */
    NULL_7 { override fun invoke() = null }, CHANNEL { override fun invoke() = Channel<Any>() },
    MAIN_SCOPE { override fun invoke() = CoroutineScope(Dispatchers.Main) },
    MAIN_HANDLER { override fun invoke() = Handler(Looper.getMainLooper()) },
    OBJECT_CLASS { override fun invoke() = Any::class.java }
}

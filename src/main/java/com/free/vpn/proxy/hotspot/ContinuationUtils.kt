package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object ContinuationUtils {
    @JvmStatic fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}

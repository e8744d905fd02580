package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object ContinuationUtils {
    @JvmStatic fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    /** Boxes a Result's inner value (a value or a failure) as Kotlin does where a Result passes as Any? (Result.box-impl). */
    @JvmStatic fun boxResult(value: Any?): Any = Result.success(value)
}

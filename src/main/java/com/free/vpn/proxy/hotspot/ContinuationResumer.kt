package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes a waiting coroutine once, if it is still waiting. */
class ContinuationResumer(private val continuation: CancellableContinuation<Result<Unit>>, kind: Int) {
    fun resume(result: Result<Unit>) {
        if (continuation.isActive) continuation.resume(result)
    }
}

package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [task] in the given scope and discards its result.
 */
class ScopedSuspendLambda<T>(
    @JvmField
    val task: suspend CoroutineScope.() -> T
) {
    /**
     * Suspends until task completes; its exceptions reach the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.task()
    }
}

/*
 * Launches collection of the flow in the given scope, sets the flag and passes each value to the
 * callback, then suspends until collection ends.
 */
package com.free.vpn.proxy.hotspot

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

suspend fun Flow<Any?>.collectFlow(scope: CoroutineScope, callback: Function1<Any?, Unit>, isCollecting: Ref.BooleanRef) {
    val job = scope.launch {
        this@collectFlow.collect { value ->
            isCollecting.element = true
            callback(value)
        }
    }
    job.join()
}

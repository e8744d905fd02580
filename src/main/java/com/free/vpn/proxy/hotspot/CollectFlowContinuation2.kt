/*
 * Suspending function that collects the held flow and hands each emitted value to the action
 * through a FlowFunctionAdapter; the cast is unchecked because of erasure.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectFlowContinuation2(
    private val action: (Any?) -> Any?,
    private val flow: Flow<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(FlowFunctionAdapter(action as (Any?) -> Unit, 1))
    }
}

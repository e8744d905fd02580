/*
 * Collects a flow of nullable values, passing each one to a suspending collector wrapped in a
 * FlowFunctionAdapter after an unchecked cast.
 */
package com.free.vpn.proxy.hotspot

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.Flow

private class CollectFlowLambda<T : Any>(
    private val source: Flow<T?>,
    private val collector: Function2<T?, Continuation<Unit>, Any?>,
) {

    suspend operator fun invoke() {
        source.collect(FlowFunctionAdapter(collector as suspend (Any?) -> Unit))
    }
}

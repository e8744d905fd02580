package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * отмечает в [found] совпадение [predicate] с текущим значением и отменяет [scope]
 */
class CancelOnMatchCollector<T>(
    private val predicate: (T) -> Boolean,
    private val found: Ref.BooleanRef,
    private val scope: CoroutineScope
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (predicate(value)) {
            found.element = true
            // found is set before cancelling, so the caller can tell a match from an ordinary
            // cancellation.
            scope.cancel()
        }
    }
}

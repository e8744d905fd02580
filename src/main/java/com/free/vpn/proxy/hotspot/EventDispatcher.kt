/*
 * Emits events into a shared flow from a coroutine launched on scope, so postEvent returns at
 * once. The flow has no buffer or replay, so each emit waits for the current subscribers, and
 * events posted with none are lost.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

class EventDispatcher<E> {
    var scope: CoroutineScope = MainScope()

    val events = MutableSharedFlow<E>()
    val sharedEvents = events

    fun postEvent(event: E) {
        scope.launch {
            events.emit(event)
        }
    }
}

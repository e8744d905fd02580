package com.free.vpn.proxy.hotspot

// Emits the event into the dispatcher's shared flow
suspend fun <E> EventDispatcher<E>.emitToSharedFlow(
    event: E
) {
    // May suspend while the flow's buffer is full, depending on how events is configured.
    this.events.emit(event)
}

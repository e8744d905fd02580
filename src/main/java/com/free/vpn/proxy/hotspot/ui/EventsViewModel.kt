/*
 * Wraps an EventDispatcher that gets viewModelScope as its scope: subclasses post one-off events
 * through emitEvent, and the UI collects them from the event SharedFlow.
 */
package com.free.vpn.proxy.hotspot.ui

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.EventDispatcher
import com.free.vpn.proxy.hotspot.Marker
import kotlinx.coroutines.flow.SharedFlow

abstract class EventsViewModel<EVENT : Marker>(
    private val eventsDispatcher: EventDispatcher<EVENT> = EventDispatcher()
) : BaseViewModel() {

    init {
        eventsDispatcher.scope = viewModelScope
    }

    open fun emitEvent(event: EVENT) {
        eventsDispatcher.postEvent(event)
    }

    open val event: SharedFlow<EVENT> get() = eventsDispatcher.sharedEvents
}

/*
 * Combines an event dispatcher and a state container in one ViewModel. emitEvent posts to the
 * event SharedFlow, while updateState transforms the current STATE that viewState exposes.
 */
package com.free.vpn.proxy.hotspot.ui

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.EventDispatcher
import com.free.vpn.proxy.hotspot.Marker
import com.free.vpn.proxy.hotspot.StateContainer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class StateAndEventsViewModel<STATE, EVENT : Marker>(
    initialState: () -> STATE,
    private val eventsDispatcher: EventDispatcher<EVENT> = EventDispatcher(),
    private val stateHolder: StateContainer<STATE> = StateContainer(initialState)
) : BaseViewModel() {

    /**
     * Both helpers get viewModelScope here, and Android cancels that scope when the ViewModel is
     * cleared.
     */
    init {
        eventsDispatcher.scope = viewModelScope
        stateHolder.scope = viewModelScope
    }

    open fun emitEvent(event: EVENT) {
        eventsDispatcher.postEvent(event)
    }

    open val event: SharedFlow<EVENT> get() = eventsDispatcher.sharedEvents

    open val viewState: StateFlow<STATE> get() = stateHolder.state

    /**
     * newState is a receiver lambda that maps the current state to the next, e.g. updateState {
     * copy(loading = true) }.
     */
    open fun updateState(newState: STATE.() -> STATE) {
        stateHolder.updateState(newState)
    }
}

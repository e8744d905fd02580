/*
 * Offers the same state and events API as StateAndEventsViewModel. Here, though, both helpers are
 * built lazily on first use, and the starting state comes from the abstract initialState instead
 * of a constructor argument.
 */
package com.free.vpn.proxy.hotspot.ui

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.EventDispatcher
import com.free.vpn.proxy.hotspot.Marker
import com.free.vpn.proxy.hotspot.StateContainer
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class StateAndEventsViewModelLazy<STATE, EVENT : Marker> :
    BaseViewModel() {

    private val eventsDispatcher: EventDispatcher<EVENT> by lazy {
        EventDispatcher<EVENT>().apply { scope = viewModelScope }
    }

    /**
     * Built on first access to viewState or updateState rather than during this class's
     * constructor, which runs before subclass properties are initialized.
     */
    private val stateHolder: StateContainer<STATE> by lazy {
        StateContainer(::initialState).apply { scope = viewModelScope }
    }

    abstract fun initialState(): STATE

    open fun emitEvent(event: EVENT) {
        eventsDispatcher.postEvent(event)
    }

    open val event: SharedFlow<EVENT> get() = eventsDispatcher.sharedEvents

    open val viewState: StateFlow<STATE> get() = stateHolder.state

    open fun updateState(newState: STATE.() -> STATE) {
        stateHolder.updateState(newState)
    }
}

/*
 * Holds one STATE in a StateContainer scoped to viewModelScope. Subclasses change it with
 * updateState, and the UI observes the result through the viewState StateFlow.
 */
package com.free.vpn.proxy.hotspot.ui

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.StateContainer
import kotlinx.coroutines.flow.StateFlow

abstract class StateViewModel<STATE>(
    initialState: () -> STATE,
    private val stateHolder: StateContainer<STATE> = StateContainer(initialState)
) : BaseViewModel() {

    init {
        stateHolder.scope = viewModelScope
    }

    open val viewState: StateFlow<STATE> get() = stateHolder.state

    open fun updateState(newState: STATE.() -> STATE) {
        stateHolder.updateState(newState)
    }
}

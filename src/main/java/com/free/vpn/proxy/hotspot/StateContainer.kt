package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class StateContainer(initial: () -> Any) {
    val state = MutableStateFlow(initial())
    val flow = state
    var viewModelScope = MainScope()

    /**
     * update can rerun the reducer if the state changes at the same time, so the reducer must have
     * no side effects.
     */
    inline fun reduce(crossinline reducer: Any.() -> Any) {
        state.update { current ->
            current.reducer()
        }
    }
}

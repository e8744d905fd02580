/*
 * Holds state in a MutableStateFlow and applies changes as reducers through update, which reruns
 * the reducer if another writer changed the value in between.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StateContainer<S>(initial: () -> S) {
    val state = MutableStateFlow(initial())
    /**
     * The same instance as state, not a read-only view.
     */
    val flow = state
    var scope: CoroutineScope = MainScope()

    fun updateState(reducer: S.() -> S) {
        state.update { current ->
            current.reducer()
        }
    }
}

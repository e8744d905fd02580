/*
 * Builds one of two helpers for a StateAndEventsViewModelLazy, chosen by index: 0 gives an
 * EventDispatcher, and any other value gives a StateContainer backed by a ViewModelStateProvider.
 */
package com.free.vpn.proxy.hotspot

import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModelLazy

/** Lambda wrapper for viewModelScope property initializers. */
class ViewModelScopeInitializer(
    val viewModelLazy: StateAndEventsViewModelLazy,
    val index: Int
) : Function0<Any> {
    override operator fun invoke(): Any {
        when (index) {
            0 -> {
                val dispatcher = EventDispatcher()
                // Both helpers get viewModelScope, so work they start there is cancelled when the
                // view model is cleared.
                dispatcher.scope = viewModelLazy.viewModelScope
                return dispatcher
            }

            else -> {
                val container = StateContainer(
                    ViewModelStateProvider(viewModelLazy)
                )
                container.scope = viewModelLazy.viewModelScope
                return container
            }
        }
    }
}

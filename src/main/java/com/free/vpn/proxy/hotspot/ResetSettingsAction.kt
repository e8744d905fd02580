/*
 * Clears all cached settings through the view model's clear-all-cache use case, then emits a
 * confirmation message event once clearing finishes.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ResetSettingsAction(
    private val viewModel: SandboxViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val useCase = clearAllCacheUseCase as ClearAllCacheUseCaseImpl
            // Runs the cache clearing block of the use case
            @Suppress("UNCHECKED_CAST")
            coroutineScope(ClearAllCacheBlock(false, useCase, null) as suspend CoroutineScope.() -> Unit)
            // The message is emitted only after coroutineScope returns, and that happens only when
            // the clearing block and its children complete.
            emitEvent(MessageEvent("All settings reset!"))
        }
    }
}

package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext

/**
 * Order matters here: the timeout watcher is launched and started is set before the start action
 * runs and before the cascade begins on the IO dispatcher.
 */
class ConnectionCascadeStarter(val owner: ConnectionManager) {
    /**
     * Arms the cascade timeout watcher, reports the start and runs the cascade on the IO dispatcher.
     *
     * @param connectionAgent Agent the cascade connects with.
     */
    suspend operator fun invoke(connectionAgent: VpnStateHolder) {
        ConnectionManager.logMessage(owner, "Starting Connection Cascade")
        val onStart = CascadeStartAction(owner, 0)
        val onCascadeTimeout = CascadeStartAction(owner, 1)
        val watcher = owner.connectionState
        // onCompletion fires however timeoutFlow ends, running action 1 with the same agent.
        watcher.job = watcher.timeoutFlow.onCompletion { onCascadeTimeout(connectionAgent) }.launchIn(watcher.scope)
        watcher.started.set(true)
        onStart(connectionAgent)
        withContext(Dispatchers.IO) {
            cascadeWorker(owner, connectionAgent)
        }
    }
}

package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The state of one cascade session: whether it runs, its tries (in all and in one country), its id, start and timeout job. */
class CascadeTryCounter(val config: ServersCascadeConfig) {
    /** The main thread, as the manager's appScope: the timeout's stop and the states it passes on run in order there. */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val running = AtomicBoolean(false)
    val started = AtomicBoolean(false)
    /** True while the cascade may still move on to another server after a failed try. */
    val cascadeActive = AtomicBoolean(false)
    val tryCount = AtomicInteger(0)
    val countryTryCount = AtomicInteger(0)
    var sessionId: String = CoroutineUtils.generateSessionId()
    var startTime: Long = System.currentTimeMillis()
    /** The cascade's timeout watcher. */
    var job: Job? = null

    /** Completes once the cascade's total time is up. */
    val timeoutFlow: Flow<Unit> = flow { delay(config.cascadeTotalTimeout) }

    val label: String
        get() = "session=$sessionId running=${running.get()} try=${tryCount.get()} countryTry=${countryTryCount.get()}"
}

package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The process-wide coroutine scope, on the main thread. Its SupervisorJob keeps one failed job from
 * cancelling the others.
 */
object AppCoroutineScopes {
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

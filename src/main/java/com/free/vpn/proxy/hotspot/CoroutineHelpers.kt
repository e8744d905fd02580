/*
 * Starts a block in a scope, adding no context, and returns its Job without waiting.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineHelpers {
    @JvmStatic fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
}

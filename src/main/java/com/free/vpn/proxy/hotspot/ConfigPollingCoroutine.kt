/*
 * Syncs support messages on the IO dispatcher, then waits 30 seconds, and repeats this for as long
 * as the given scope stays active.
 */
package com.free.vpn.proxy.hotspot

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

@Suppress("DuplicatedCode")
internal suspend fun configPollingCoroutine(scope: CoroutineScope, repository: ZendeskSupportManager) {
    // The scope is checked only between rounds, and cancellation during the delay ends the loop by
    // throwing.
    while (scope.isActive) {
        withContext(Dispatchers.IO) { supportMessagesSyncCoroutine(repository) }
        val delayMillis =
            TimeUnit.SECONDS.toMillis(30L)
        delay(delayMillis)
    }
}

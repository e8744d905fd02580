/*
 * Cancels the owner's current job, if set, and waits for its completion.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.cancelAndJoin

class JobCancellationTask(private val owner: CascadeTryCounter) {

    suspend fun run() {
        owner.job?.cancelAndJoin()
    }

}

/*
 * Cancels the holder's connect job, then its disconnect job, awaiting each.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.cancelAndJoin

suspend fun cancelJobs(owner: VpnStateHolder){
    owner.connectJob?.cancelAndJoin()
    owner.disconnectJob?.cancelAndJoin()
}

/*
 * Cancels the provider's connect job, if one exists, and suspends until it finishes.
 */
package com.free.vpn.proxy.hotspot

import kotlinx.coroutines.cancelAndJoin

private suspend fun VpnConnectionProvider.cancelConnectJob() {
    connectJob?.cancelAndJoin()
}

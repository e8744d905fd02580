/*
 * Fetches the current server on the IO dispatcher and connects if one exists. It always stores a
 * connection created from the result, even when that is null.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConnectionManager.connectCurrentServer() {
    val server: Server? = withContext(Dispatchers.IO) { fetchCurrentServer() }
    if(server != null) connect(server)
    currentConnection = createConnection(server)
}

package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** Where the servers list comes from over the network (ServersRepository): the servers for a corp id. */
interface RemoteServerSource {
    suspend fun fetchServers(corpId: String): Result<List<Server>>
}

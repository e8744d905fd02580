package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** The servers list as stored on the device (the app database's Servers table). */
interface LocalServerRepository {
    suspend fun saveServers(servers: List<Server>)

    /** Every stored server, its config decrypted; empty when none is stored. */
    suspend fun getCachedServers(): List<Server>
}

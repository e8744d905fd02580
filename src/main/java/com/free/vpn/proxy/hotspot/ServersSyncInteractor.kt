package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** Brings the local servers list up to date with the backend's (ServersSyncWorker, the app's start-up). */
interface ServersSyncInteractor {
    suspend fun sync(): Result<List<Server>>
}

package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

/** Fetches the servers list for the signed-in account and stores it locally (FetchServersTask). */
class ServerRepository(
    val remoteSource: RemoteServerSource,
    val localRepository: LocalServerRepository,
    val assetLoader: AssetLoader,
    val accountSettings: AppSettings,
    val marker: MessageMarker,
) : ServersSyncInteractor {

    override suspend fun sync(): Result<List<Server>> = FetchServersTask(this).run()
}

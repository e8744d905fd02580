/*
 * Records a newly chosen server by logging it, saving it in settings under a fixed key and setting
 * it on the notification helper.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

class ServerChangeHandler(
    val vpnController: ConnectionManager
) {
    suspend fun handle(server: Server) {
        ConnectionManager.logMessage(vpnController, "server changed:" + server.logString())
        (vpnController.appSettings as AccountRepository2).putObject(server, Server::class.java, "revres_npv_curr")
        VpnNotificationHelper.server = server
    }
}

/*
 * Lists the kinds of socket failure that SocketEvent.Failed reports.
 */
package com.free.vpn.proxy.hotspot.data.model.socket

enum class SocketErrorType {
    TIMEOUT,
    CONNECTION_ERROR,
    RECONNECT_ERROR,
    RECONNECT_FAILED,
    SOCKET_ERROR
}

/*
 * Holds one SocketEvent and, when send is called, suspends until the event is sent into the
 * producer's channel.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.socket.SocketEvent
import kotlinx.coroutines.channels.ProducerScope

class SocketEventSender(
    private val producerScope: ProducerScope<SocketEvent>,
    private val event: SocketEvent,
) {
    suspend fun send() = producerScope.send(event)
}

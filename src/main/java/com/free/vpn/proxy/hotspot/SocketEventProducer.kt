/*
 * Turns socket callbacks into SocketEvent items for a channel producer. produceEvents registers
 * one SocketEventListener2 per event name on the repository's socket client. Each listener is
 * tagged with a number and bound to this producer scope. The function then suspends in awaitClose
 * until the channel closes.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.socket.SocketEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SocketEventProducer(private val client: SocketRepository) {

    suspend fun ProducerScope<SocketEvent>.produceEvents() {
        val scope = this

        // Each listener gets its own number: 0 to 3 for connect, billing, user and joinPostback,
        // and 4 to 12 for the connection state events.
        client.socketClient?.addCallback("connect", SocketEventListener2(client, scope, 0))

        val socket = client.socketClient

        socket?.addCallback("connect_error", SocketEventListener2(client, scope, 4))

        socket?.addCallback("connect_timeout", SocketEventListener2(client, scope, 5))

        socket?.addCallback("error", SocketEventListener2(client, scope, 6))

        socket?.addCallback("reconnect_error", SocketEventListener2(client, scope, 7))

        socket?.addCallback("reconnect_failed", SocketEventListener2(client, scope, 8))

        socket?.addCallback("connecting", SocketEventListener2(client, scope, 9))

        socket?.addCallback("reconnecting", SocketEventListener2(client, scope, 10))

        socket?.addCallback("disconnect", SocketEventListener2(client, scope, 11))

        socket?.addCallback("reconnect", SocketEventListener2(client, scope, 12))

        socket?.addCallback("billing", SocketEventListener2(client, scope, 1))

        socket?.addCallback("user", SocketEventListener2(client, scope, 2))

        socket?.addCallback("joinPostback", SocketEventListener2(client, scope, 3))

        // Suspends until the channel is closed or the collector cancels, then takes this producer's
        // listeners off the shared client, so they don't stay and send into a closed scope.
        awaitClose {
            for (event in listOf("connect", "connect_error", "connect_timeout", "error", "reconnect_error", "reconnect_failed",
                "connecting", "reconnecting", "disconnect", "reconnect", "billing", "user", "joinPostback")) {
                // Only this producer's listeners, matched by scope identity, are removed, so other
                // collectors on the same client keep theirs. A null socket skips removal.
                socket?.listeners(event)?.forEach { if (it is SocketEventListener2 && it.scope === scope) socket.off(event, it) }
            }
        }
    }

}

package com.free.vpn.proxy.hotspot

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

/**
 * The realtime connection (socket.io) as SocketRepository uses it: each handler registration
 * returns the call that removes it again.
 */
class SocketClient(private val socket: Socket) {

    fun on(event: String, handler: (Array<out Any?>) -> Unit): () -> Unit {
        val listener = Emitter.Listener { args -> handler(args) }
        socket.on(event, listener)
        return { socket.off(event, listener) }
    }

    fun onConnected(handler: () -> Unit) = on(Socket.EVENT_CONNECT) { handler() }

    fun onDisconnected(handler: () -> Unit) = on(Socket.EVENT_DISCONNECT) { handler() }

    /** A connect error arrives as an exception, or as the server's error payload. */
    fun onError(handler: (Throwable) -> Unit) = on(Socket.EVENT_CONNECT_ERROR) { args ->
        val error = args.firstOrNull()
        handler(error as? Throwable ?: IllegalStateException(error?.toString()))
    }

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }
}

object SocketClientFactory {
    /** Throws for a url socket.io can't parse. */
    fun create(url: String, options: IO.Options): SocketClient = SocketClient(IO.socket(url, options))
}

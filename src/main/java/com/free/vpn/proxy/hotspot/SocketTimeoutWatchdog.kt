/*
 * Timeout node that closes its socket when the deadline passes, which makes pending I/O on that
 * socket fail, and that builds a SocketTimeoutException for callers.
 */
package com.free.vpn.proxy.hotspot

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/**
 * A timeout that closes the socket when it fires.
 */
internal class SocketTimeoutWatchdog(private val socket: Socket) : QueueNode() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            // Keeps the underlying failure reachable through getCause.
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            OkioLogger.logger.log(
                Level.WARNING,
                "Failed to close timed out socket $socket",
                e
            )
        } catch (e: AssertionError) {
            // Only assertion errors recognised as socket-related are logged, and any other is
            // rethrown.
            if (e.isSocketAssertion()) {
                OkioLogger.logger.log(
                    Level.WARNING,
                    "Failed to close timed out socket $socket",
                    e
                )
            } else {
                throw e
            }
        }
    }
}

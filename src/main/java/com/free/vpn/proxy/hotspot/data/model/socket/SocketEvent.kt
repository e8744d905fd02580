package com.free.vpn.proxy.hotspot.data.model.socket

import com.free.vpn.proxy.hotspot.AppLogger
import com.free.vpn.proxy.hotspot.BooleanUtils
import com.free.vpn.proxy.hotspot.concatThree

interface SocketEvent {
    /**
     * Defaults to the simple class name, so each object's name equals its declared identifier.
     */
    val name: String
        get() = this::class.java.simpleName

    /**
     * Default log line is "SocketState: <simple class name>!"; only Failed overrides it.
     */
    fun log() {
        AppLogger.log(concatThree("SocketState: ", this::class.java.simpleName, "!"))
    }

    object Billing : SocketEvent

    /**
     * Singleton representing the socket connected state.
     */
    object Connected : SocketEvent

    /**
     * Singleton representing the socket connecting state.
     */
    object Connecting : SocketEvent

    object Disconnected : SocketEvent

    /**
     * Data class representing a failed socket state.
     *
     * @property errorType The type of socket error encountered.
     * @property message The error message.
     */
    data class Failed(
        val errorType: SocketErrorType, // The type of socket error
        val message: String? = null     // The error message
    ) : SocketEvent {
        /**
         * Adds the error type and message; message may be null, so it passes through
         * BooleanUtils.toDisplayText first.
         */
        override fun log() {
            AppLogger.log("SocketState: Failed! " + errorType.name + " - " + BooleanUtils.toDisplayText(message))
        }
    }

    /**
     * Singleton representing the join postback state.
     */
    object JoinPostback : SocketEvent

    /**
     * Singleton representing the reconnected state.
     */
    object Reconnected : SocketEvent

    object Reconnecting : SocketEvent

    /** The connection failed with this message. */
    data class Error(val message: String?) : SocketEvent

    /** A "push" message from the server: its type, id (null when absent) and link. */
    data class Push(val type: String, val id: Double?, val url: String) : SocketEvent

    /**
     * Singleton representing the user state of the socket.
     */
    object User : SocketEvent
}

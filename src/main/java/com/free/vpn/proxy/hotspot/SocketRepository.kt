/*
 * Keeps one Socket.IO client and turns its callbacks into a cold Flow of SocketEvent. Collecting
 * events registers connect, disconnect, error and push handlers, then connects the client. When
 * collection is cancelled, the handlers are removed and the client disconnects. Separately, each
 * new non-null account token from settings forces a disconnect and reconnect, so the session
 * follows the signed-in account.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.free.vpn.proxy.hotspot.data.model.socket.SocketEvent
import io.socket.client.IO.Options as SocketOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val DEFAULT_SOCKET_URL = "https://realtime.example/"

class SocketRepository(context: Context, val settings: AppSettings, subscriptionChecker: SubscriptionChecker) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val socketOptions =
        SocketOptions().apply {
            path = "/socket.io/"
            transports = arrayOf("websocket", "polling")
            forceNew = true
            reconnection = true
            // Int.MAX_VALUE attempts means reconnection keeps retrying, with a delay of 5 to 10
            // seconds.
            reconnectionAttempts = 2147483647
            reconnectionDelay = 5000L
            reconnectionDelayMax = 10000L
            timeout = 60000L
            upgrade = true
            query = null
        }

    // Falls back to the default URL when the stored one cannot be used
    @JvmField
    val socketClient: SocketClient? =
        runCatching {
            // A missing pref or a factory exception falls through to the default URL; if that also
            // fails, the client is null.
            SocketClientFactory.create(ConfigStore.prefs.getString("socket_url", DEFAULT_SOCKET_URL) ?: DEFAULT_SOCKET_URL, socketOptions)
        }.getOrNull() ?: runCatching {
            SocketClientFactory.create(DEFAULT_SOCKET_URL, socketOptions)
        }.getOrNull()

    val events: Flow<SocketEvent> =
        callbackFlow {
            val client = socketClient
            // Without a client, the flow stays open and emits nothing until its collector cancels.
            if (client == null) {
                awaitClose { }
                return@callbackFlow
            }

            // Each event is sent from its own coroutine, started in the callback thread, so events
            // are delivered in the order the callbacks fire.
            val connectedUnsub = client.onConnected { launchEventSend(scope = this, event = SocketEvent.Connected) }
            val disconnectedUnsub = client.onDisconnected { launchEventSend(scope = this, event = SocketEvent.Disconnected) }
            val errorUnsub = client.onError { launchEventSend(scope = this, event = SocketEvent.Error(it.message)) }
            val pushUnsub =
                client.on("push") {
                    var type = ""
                    var id: Double? = null
                    var url = ""

                    // Only a JSONObject first argument is parsed; otherwise the push carries an
                    // empty type, a null id and an empty url.
                    val dataArray = (if (it.isNotEmpty()) it[0] else null) as? JSONObject
                    if (dataArray != null) {
                        type = dataArray.optString("type", "")
                        // A value of -1.0 marks a missing id and becomes null.
                        id = dataArray.optDouble("id", -1.0).takeIf { id -> id != -1.0 }
                        url = dataArray.optString("redirect_url", "")
                        // The url comes from the first non-empty key among redirect_url,
                        // redirectUrl, link and url; e.g. if only link is set, that link is used.
                        if (url.isEmpty()) {
                            url = dataArray.optString("redirectUrl", "")
                        }
                        if (url.isEmpty()) {
                            url = dataArray.optString("link", "")
                        }
                        if (url.isEmpty()) {
                            url = dataArray.optString("url", "")
                        }
                    }
                    launchEventSend(scope = this, event = SocketEvent.Push(type, id, url))
                }

            client.connect()

            awaitClose {
                connectedUnsub()
                disconnectedUnsub()
                errorUnsub()
                pushUnsub()
                client.disconnect()
            }
        }

    init {
        // Because of distinctUntilChanged, a repeated token does not reconnect; after nulls are
        // filtered, the sequence A, null, A reconnects only once.
        settings.getAccountFlow()
            .map { it?.token }
            .filterNotNull()
            .distinctUntilChanged()
            .onEach {
                socketClient?.disconnect()
                socketClient?.connect()
            }
            .launchIn(scope)
    }

    /**
     * The suspending send runs in a coroutine on this class's scope, so a full channel suspends
     * that coroutine instead of blocking the socket callback.
     */
    fun launchEventSend(scope: ProducerScope<SocketEvent>, event: SocketEvent) {
        this.scope.launch(start = CoroutineStart.UNDISPATCHED) { scope.send(event) }
    }
}

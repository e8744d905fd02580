/*
 * Tracks whether the active network has internet capability and publishes it as a StateFlow. The
 * flow starts from a synchronous ConnectivityManager query; its subscriber count is watched so
 * SubscriptionChangeHandler hears each switch between having and not having collectors, and
 * emitState pushes new values on the main dispatcher.
 */
package com.free.vpn.proxy.hotspot

import android.content.BroadcastReceiver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.RemoteException
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NetworkStateMonitor(
    val context: Context,
    val appScope: CoroutineScope
) : NetworkStatusWatcher {

    var callback: NetworkChangeCallback? = null
    var listener: BroadcastReceiver? = null

    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager

    /**
     * Declared after connectivityManager, which currentNetworkState reads; moving it above would
     * read an uninitialized manager during construction.
     */
    val _state = MutableStateFlow(currentNetworkState())
    override val state: StateFlow<NetworkState> = _state.asStateFlow()

    init {
        val subscriptionCount = _state.subscriptionCount
        // Mapping to a Boolean and dropping repeats makes the handler run when the first collector
        // arrives and when the last leaves, not on every count change.
        subscriptionCount.map { it > 0 }
            .distinctUntilChanged()
            .onEach { SubscriptionChangeHandler(this).handle(it) }
            .launchIn(appScope)
    }

    fun currentNetworkState(): NetworkState {
        return try {
            // A null active network or missing capabilities yields null, which is not equal to
            // true and reports Unavailable.
            if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            ) {
                NetworkState.Available
            } else {
                NetworkState.Unavailable
            }
        } catch (e: RemoteException) {
            NetworkState.Unavailable
        }
    }

    fun emitState(state: NetworkState) {
        appScope.launch(Dispatchers.Main) { _state.emit(state) }
    }
}

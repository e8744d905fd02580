/*
 * Sends one analytics event body to a caller-given URL on the IO dispatcher and turns every
 * outcome into a RemoteResult instead of throwing. The checks run in order: first a null body,
 * then the current network state, then the HTTP call, so no request goes out when either check
 * fails. Codes 200..299 become Success carrying the code, while other codes, an HttpException or
 * any other exception become Error.
 */
package com.free.vpn.proxy.hotspot.data.remote.analytics

import com.free.vpn.proxy.hotspot.ErrorLogger
import com.free.vpn.proxy.hotspot.NetworkStateMonitor
import com.free.vpn.proxy.hotspot.NetworkStatusWatcher
import com.free.vpn.proxy.hotspot.data.model.analytics.base.RemoteResult
import com.free.vpn.proxy.hotspot.data.model.connection.NetworkState
import com.free.vpn.proxy.hotspot.data.remote.api.analytics.AnalyticsApi
import com.free.vpn.proxy.hotspot.messageOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AnalyticsRemoteRepository(
    private val networkWatcher: NetworkStatusWatcher,
    private val analyticsApi: AnalyticsApi
) {
    companion object {
        private const val ERROR_NULL_BODY = "Error! Body cannot be null!"
        private const val ERROR_NETWORK_UNAVAILABLE = "Error! Network is unreachable!"
    }

    suspend fun sendDataToAnalytics(
        url: String,
        target: Int,
        requestBody: String?
    ): RemoteResult<Int> = withContext(Dispatchers.IO) {
        try {
            if (requestBody == null) {
                return@withContext RemoteResult.Error(message = ERROR_NULL_BODY)
            }
            // The watcher is expected to be the state-flow backed monitor implementation
            if ((networkWatcher as NetworkStateMonitor).state.value != NetworkState.Available) {
                return@withContext RemoteResult.Error(message = ERROR_NETWORK_UNAVAILABLE)
            }
            val response =
                analyticsApi.trackEvent(url, requestBody)
            // For example, a 204 gives Success(204), while a 404 gives Error that carries only the
            // code and no message.
            if (response.code() in 200..299) {
                return@withContext RemoteResult.Success(response.code())
            } else {
                return@withContext RemoteResult.Error(code = response.code())
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            return@withContext when (e) {
                is HttpException -> RemoteResult.Error(e.code(), e.message())
                else -> RemoteResult.Error(message = e.messageOf())
            }
        }
    }
}

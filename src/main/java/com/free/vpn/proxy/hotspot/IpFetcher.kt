/*
 * Fetches the device's public IP as plain text over HTTP. fetchCurrentIp performs one blocking
 * request on the calling thread and turns every outcome into a Result instead of throwing. ipFlow
 * builds a retrying flow whose producer and retry policy share one failure counter.
 */
package com.free.vpn.proxy.hotspot

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.suspendCancellableCoroutine

object IpFetcher {
    val ipUrls get() = ConfigStore.getIpUrls(arrayListOf("http://ip-api.com/line/?fields=query"))

    /**
     * Retries with [IpRetryPolicy] when an error occurs.
     */
    val ipFlow = AtomicInteger(0).let { failAttemptsCounter ->
        flow(IpFlowProducer(failAttemptsCounter, null)).retryWhen(IpRetryPolicy(0, failAttemptsCounter, null))
    }

    suspend fun fetchCurrentIp(site: String): Result<String> = suspendCancellableCoroutine { continuation ->
        var urlConnection: HttpURLConnection? = null
        var stream: BufferedInputStream? = null
        try {
            val url = URL(site)
            urlConnection = (url.openConnection() as HttpURLConnection?)?.apply {
                readTimeout = 5000
                connectTimeout = 5000
            }
            if (urlConnection != null) {
                stream = BufferedInputStream(urlConnection.inputStream)
            }
            // The body is read only on status 200, with lines joined without separators. For 4xx
            // and 5xx statuses getInputStream above throws, so those responses end in the catch
            // branch.
            val result: Result<String> = if (urlConnection != null && urlConnection.responseCode == 200) {
                val reader = BufferedReader(InputStreamReader(stream))
                val stringBuilder = StringBuffer()

                while (true) {
                    val line = reader.readLine() ?: break
                    stringBuilder.append(line)
                }

                val ip = stringBuilder.toString()
                AppLogger.log("Current Ip: $ip")
                Result.success(ip)
            } else {
                Result.failure(IOException())
            }
            continuation.resume(result)
        } catch (e: Exception) {
            AppLogger.logError(e)
            continuation.resume(Result.failure(IOException()))
        } finally {
            urlConnection?.disconnect()
            stream?.close()
        }
    }
}

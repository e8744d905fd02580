/*
 * Asks the install referrer service for referrer details, suspending until ReferrerStateListener
 * completes the deferred and closes the loop with the client.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CompletableDeferred

class InstallReferrerFetcher(private val appContext: Context) {

    suspend fun fetchReferrerDetails(): ReferrerDetails? {
        // An exception from building the client, connecting or awaiting is logged and becomes
        // null. Callers therefore see null both on failure and when the listener completes with
        // null.
        return try {
            val deferred = CompletableDeferred<ReferrerDetails?>()
            val referrerClient =
                InstallReferrerClient.newBuilder(appContext.applicationContext).build()
            referrerClient.startConnection(ReferrerStateListener(deferred, referrerClient))
            val referrerDetails = deferred.await()

            referrerDetails
        } catch (e: Exception) {
            AppLogger.log("getGooglePlayStoreReferrerDetails exception: $e")
            null
        }
    }
}

/*
 * Exposes the Firebase sessions enabled flag, restart timeout and sampling rate from manifest
 * meta-data. Each property returns null when its key is absent, so callers can fall back to other
 * sources. fetchAsync has nothing to load.
 */
package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

// Reads the Firebase sessions settings from the application's manifest meta-data.
class FirebaseSessionsConfig(context: Context) : ValueProvider {
    /**
     * Read once at construction; a manifest without meta-data yields an empty bundle, so every
     * getter then returns null.
     */
    private val metaData: Bundle = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData ?: Bundle.EMPTY

    override val flag: Boolean?
        get() =
            if (metaData.containsKey("firebase_sessions_enabled"))
                metaData.getBoolean("firebase_sessions_enabled")
            else null

    override val config: RestartTimeout?
        get() =
            if (metaData.containsKey("firebase_sessions_sessions_restart_timeout"))
                /**
                 * The manifest stores the timeout as an integer, passed to ArrayUtil2.toDuration
                 * with ns0.SECONDS and wrapped in RestartTimeout.
                 */
                RestartTimeout(
                    ArrayUtil2.toDuration(
                        metaData.getInt("firebase_sessions_sessions_restart_timeout"),
                        ns0.SECONDS
                    )
                )
            else null

    override val ratio: Double?
        get() =
            if (metaData.containsKey("firebase_sessions_sampling_rate"))
                metaData.getDouble("firebase_sessions_sampling_rate")
            else null

    override suspend fun fetchAsync() {
        // Значения уже статичны из AndroidManifest
    }
}

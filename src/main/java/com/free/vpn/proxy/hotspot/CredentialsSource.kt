package com.free.vpn.proxy.hotspot

/** Holds the settings store that the radius credentials are read from (ConnectionManager is the one the app builds). */
interface CredentialsSource {
    val config: AppSettings
}

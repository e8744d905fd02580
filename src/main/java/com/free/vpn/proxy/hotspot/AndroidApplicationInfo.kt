/*
 * Holds package, version, build and device manufacturer strings describing the app.
 */
package com.free.vpn.proxy.hotspot

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String
)

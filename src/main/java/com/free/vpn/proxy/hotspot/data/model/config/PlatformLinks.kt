package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

/**
 * Platform-specific download links.
 *
 * @param androidLink Download link for Android platform.
 * @param iosLink Download link for iOS platform.
 * @param macLink Download link for macOS platform.
 * @param windowsLink Download link for Windows platform.
 */
data class PlatformLinks(
    @SerializedName("android")
    val androidLink: String?,
    @SerializedName("ios")
    val iosLink: String?,
    @SerializedName("mac")
    val macLink: String?,
    @SerializedName("windows")
    val windowsLink: String?
)

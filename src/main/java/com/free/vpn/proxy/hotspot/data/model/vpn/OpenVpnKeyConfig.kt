/*
 * Holds key, certificate, CA and tls-crypt text read from JSON; each is null when its key is
 * missing.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import com.google.gson.annotations.SerializedName

data class OpenVpnKeyConfig(
    @SerializedName("key") val key: String?,
    @SerializedName("cert") val cert: String?,
    @SerializedName("ca") val ca: String?,
    @SerializedName("tls-crypt") val tlsCrypt: String?
)

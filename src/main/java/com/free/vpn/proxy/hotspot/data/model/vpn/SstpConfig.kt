/*
 * Holds the SSTP server address, credentials, VPN type and MTU. parseConfigJson decrypts an
 * encrypted config string with DataCipher, then Gson maps the JSON keys server, username,
 * password, vpn_type and mtu onto these fields.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import com.free.vpn.proxy.hotspot.data.remote.intrcept.DataCipher
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SstpConfig(
    @SerializedName("server") var hostname: String,
    @SerializedName("username") var username: String,
    @SerializedName("password") var password: String,
    @SerializedName("vpn_type") var type: String = "sstp-eap",
    @SerializedName("mtu") var mtu: Int = 1280,
) {
    companion object {
        fun parseConfigJson(configString: String): SstpConfig {
            // Gson parses only the data property of the decrypt result, so decryption has to
            // finish before any field is read.
            val decryptData = DataCipher.decrypt(configString).data
            return Gson().fromJson(decryptData, SstpConfig::class.java)
        }
    }
}

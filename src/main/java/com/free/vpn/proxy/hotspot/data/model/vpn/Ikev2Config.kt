/*
 * Holds IKEv2 connection settings that arrive as an encrypted string, are decrypted by DataCipher,
 * and are mapped from snake_case JSON keys by Gson.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import com.free.vpn.proxy.hotspot.data.remote.intrcept.DataCipher
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Ikev2Config(
    @SerializedName("username") var name: String,
    @SerializedName("password") var pass: String,
    @SerializedName("vpn_type") var type: String = "ikev2-eap",
    @SerializedName("mtu") var mtu: Int = 1400,
    @SerializedName(value = "gateway", alternate = ["server"]) var gateway: String,
    @SerializedName("nat_keep_alive") var natKeepAlive: Int = 10,
    @SerializedName("ike_options") var ikeOptions: String = "",
    @SerializedName("esp_options") var espOptions: String = "",
    @SerializedName("dns_servers") var dnsServers: String = ""
) {
    companion object {
        fun parseConfigJson(
            configString: String
        ): Ikev2Config {
            // The decrypted result's data field holds the JSON text passed to Gson.
            return DataCipher.decrypt(configString)
                .run { Gson().fromJson(data, Ikev2Config::class.java) }
        }
    }
}

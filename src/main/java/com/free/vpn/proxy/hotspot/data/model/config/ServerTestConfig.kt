/*
 * Gson-mapped bundle of iperf, ping and web page test settings, where each part may be absent and
 * read as null.
 */
package com.free.vpn.proxy.hotspot.data.model.config

import com.google.gson.annotations.SerializedName

data class ServerTestConfig(
    @SerializedName("iperf_config") val iperfConfig: IperfConfig?,
    @SerializedName("ping_config") val pingConfig: PingConfig?,
    @SerializedName("web_page_test_config") val webPageTestConfig: WebPageTestConfig?
)

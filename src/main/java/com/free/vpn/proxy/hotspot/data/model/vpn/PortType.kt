/*
 * Maps the JSON strings udp and tcp onto these two constants through Gson.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import com.google.gson.annotations.SerializedName

enum class PortType {
    @SerializedName("udp")
    UDP,

    @SerializedName("tcp")
    TCP
}

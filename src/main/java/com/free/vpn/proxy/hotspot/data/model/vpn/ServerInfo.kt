/*
 * Holds one server endpoint from JSON: IP address, PortType, and port kept as text.
 */
package com.free.vpn.proxy.hotspot.data.model.vpn

import com.google.gson.annotations.SerializedName

data class ServerInfo(
  @SerializedName("ip")
  val ipAddress: String,
  @SerializedName("type")
  val type: PortType,
  @SerializedName("port")
  val port: String
) {
}

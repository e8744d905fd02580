package com.free.vpn.proxy.hotspot.data.model.vpn

import com.google.gson.annotations.SerializedName

/**
 * Servers response data class.
 *
 * @property ok The status of the response
 * @property list The list of servers
 * @property ovpn The OpenVPN configuration
 */
data class ServersResponse(
  @SerializedName("ok") var ok: Boolean = true,
  @SerializedName("list") var list: List<Server>,
  @SerializedName("ovpn") var ovpn: OpenVpnKeyConfig?
) {


}

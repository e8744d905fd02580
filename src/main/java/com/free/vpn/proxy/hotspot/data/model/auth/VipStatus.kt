/*
 * Three levels of VIP standing, declared without Gson name mappings.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

enum class VipStatus {
  None, General, Vip
}

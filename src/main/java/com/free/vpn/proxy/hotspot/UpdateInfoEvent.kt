package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.config.UpdateConfig

/** VpnVM to the VPN screen: the update on offer changed (null: none); the screen badges it. */
class UpdateInfoEvent(val updateType: UpdateConfig?) : VpnViewEvent

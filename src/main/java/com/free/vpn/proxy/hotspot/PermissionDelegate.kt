package com.free.vpn.proxy.hotspot

/** Asks the user for the VPN permission on behalf of the connect flow (UiScopeHolder is the one the app builds). */
interface PermissionDelegate

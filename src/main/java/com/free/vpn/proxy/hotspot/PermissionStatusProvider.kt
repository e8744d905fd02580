package com.free.vpn.proxy.hotspot

/**
 * Where the screens and the VPN view model read permission state: the component's permission
 * binding (UiScopeHolder) serves it with the application context.
 */
interface PermissionStatusProvider

typealias PermissionStatusProviderImpl = UiScopeHolder

/*
 * Holds two no-argument actions, one for the granted outcome and one for denied.
 */
package com.free.vpn.proxy.hotspot.data.model.permission

class PermissionCallback(val onGranted: () -> Unit, val onDenied: () -> Unit)

/*
 * Declares a file-private string constant, usable only within this file.
 */
package com.free.vpn.proxy.hotspot.data.remote

private const val LOCAL_PREFS_NAME = "acc_settings"

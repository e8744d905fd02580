package com.free.vpn.proxy.hotspot

/**
 * A country as the country search shows it: its dialling code, flag image URL and name.
 * (ConfigEntry.java declares another class under this name that nothing builds; it stays out.)
 */
data class ConfigEntry(
    val code: String,
    val flag: String,
    val name: String,
)

/*
 * Bundles app settings, the settings store and the chat message DAO in one marker-typed holder.
 */
package com.free.vpn.proxy.hotspot

class SettingsBinding(
    val settings: AppSettings,
    val settingsStore: SettingsStore,
    val dao: ChatGptMessageDao
) : SerializableMarker

package com.free.vpn.proxy.hotspot

/** The store of the remote config and config-driven state, under the names its callers give it. */
typealias AppConfigStore = SettingsStore
typealias SettingsStoreImpl = SettingsStore

/** Push config and push message store. */
typealias PushSettings = PushConfigRepository

package com.free.vpn.proxy.hotspot

/** The store of the remote config and config-driven state, under the names its callers give it. */
typealias AppConfigStore = SettingsStore
typealias SettingsStoreImpl = SettingsStore

/** Push config and push message store. */
typealias PushSettings = PushConfigRepository

/** The update-info preferences (updateInfoPrefs) are kept by ConfigStore. */
typealias UpdateInfoStore = ConfigStore

/** The config loader as the start-up task casts it. */
typealias ConfigLoaderImpl = ConfigInitializer

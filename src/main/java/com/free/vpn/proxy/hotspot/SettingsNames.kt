package com.free.vpn.proxy.hotspot

// One store under the several names its callers give it.

/** The preference-backed account and settings store. */
typealias AppSettingsEditor = AccountRepository2
typealias AppSettingsImpl = AccountRepository2
typealias AppSettingRepository = AccountRepository2
typealias SettingsRepositoryImpl = AccountRepository2
typealias AccountRepository = AccountRepository2

/** The store of the remote config and config-driven state. */
typealias AppConfigStore = SettingsStore
typealias SettingsStoreImpl = SettingsStore

/** The app-wide config preferences, test mode, api hosts and locale. */
typealias LocaleUtils = ConfigStore

/** Push config and push message store. */
typealias PushSettings = PushConfigRepository

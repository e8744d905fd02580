package com.free.vpn.proxy.hotspot

// The preference-backed account and settings store under the several names its callers give it.
typealias AppSettingsEditor = AccountRepository2
typealias AppSettingsImpl = AccountRepository2
typealias AppSettingRepository = AccountRepository2
typealias SettingsRepositoryImpl = AccountRepository2
typealias AccountRepository = AccountRepository2
typealias SettingsRepository = AccountRepository2

package com.free.vpn.proxy.hotspot

/** The app-settings store the processing providers and the subscription manager are handed. */
typealias IAppSettingRepository = AppSettings

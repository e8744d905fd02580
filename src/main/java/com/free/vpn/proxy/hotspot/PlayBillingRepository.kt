package com.free.vpn.proxy.hotspot

/** The Google Play billing manager under the name the app component builds it by (provider 52). */
typealias PlayBillingRepository = BillingManagerImpl

package com.free.vpn.proxy.hotspot

/** The Google Play billing manager (PlayBillingRepository, in BillingManagerImpl.kt) under the name most callers use. */
typealias BillingManagerImpl = PlayBillingRepository

package com.free.vpn.proxy.hotspot

/** The discount controller that the app component builds (provider 55), under the name the view-model factory casts to. */
typealias DiscountControllerImpl = DiscountTimerManager

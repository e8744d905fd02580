package com.free.vpn.proxy.hotspot

/** The order/status callbacks' owner is the processing manager itself. */
typealias PayStatusHandler = ProcessingManagerImpl

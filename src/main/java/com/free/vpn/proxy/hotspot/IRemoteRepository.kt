package com.free.vpn.proxy.hotspot

/** The remote repository the processing providers are handed: the payment calls RemoteRepository implements. */
typealias IRemoteRepository = PaymentApi

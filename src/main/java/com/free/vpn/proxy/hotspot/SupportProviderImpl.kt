package com.free.vpn.proxy.hotspot

// The support provider under the name some callers cast it to.
typealias SupportProviderImpl = ZendeskSupportManager

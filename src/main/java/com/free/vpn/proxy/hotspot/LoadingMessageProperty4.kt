package com.free.vpn.proxy.hotspot

// Property reference to the loading message of a FlagSource
val loadingMessageProperty = FlagSource::loadingMessage

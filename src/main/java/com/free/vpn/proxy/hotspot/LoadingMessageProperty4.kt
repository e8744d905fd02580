package com.free.vpn.proxy.hotspot

// Property reference to the loading message of a SubscriptionState
val loadingMessageProperty = SubscriptionState::loadingMessage

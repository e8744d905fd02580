package com.free.vpn.proxy.hotspot

/** Where a tutorial bubble's tail sits along the bubble, from its start to its end. */
enum class ContentAlignment { Left, CenterLeft, Center, CenterRight, Right }

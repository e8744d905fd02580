package com.free.vpn.proxy.hotspot

/** Bottom corner radii (dp) of a chat message bubble; the blur cut-out over it takes them. */
data class CornerRadii(val bottomLeft: Float, val bottomRight: Float)

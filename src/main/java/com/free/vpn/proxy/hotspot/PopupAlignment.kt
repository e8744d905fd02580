package com.free.vpn.proxy.hotspot

/** The side of the accented view a tutorial bubble is placed on. */
enum class PopupAlignment { Top, Bottom }

package com.free.vpn.proxy.hotspot

/** Font families FontSpec chooses from; FontSpec.getFontResId looks them up by ordinal. */
enum class FontFamily { Roboto, SfUIDisplay, SfUIProText }

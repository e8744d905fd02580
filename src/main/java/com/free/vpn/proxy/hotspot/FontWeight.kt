package com.free.vpn.proxy.hotspot

/** Font weights FontSpec chooses from; FontSpec.getFontResId looks them up by ordinal. */
enum class FontWeight { Light, Regular, Medium, Bold, SemiBold, Black }

package com.free.vpn.proxy.hotspot

/** Why a promo code check failed; the result dialog picks its text from it. */
enum class PromoCodeFailureReason {
    CODE_NOT_EXIST,
    CODE_ALREADY_ACTIVATED,
    NETWORK_ERROR,
}

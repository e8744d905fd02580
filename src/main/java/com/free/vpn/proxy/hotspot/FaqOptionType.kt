package com.free.vpn.proxy.hotspot

/** What an FAQ answer's option button does; value is the type as the FAQ config names it. */
enum class FaqOptionType(val value: String) {
    OPEN_SUPPORT("open_support"),
    OPEN_URL("open_url"),
    OPEN_ARTICLE("open_article"),
    COPY("copy"),
    OPEN_EMAIL("open_email"),
}

package com.free.vpn.proxy.hotspot

/**
 * How the stored account came to be; saved by ordinal under "login_source", UNDEFINED (0) until
 * the first successful login.
 */
enum class AccountSource {
    UNDEFINED,
    MANUAL,
    CREATED,
    AUTO_CREATED,
    BRANCH_TOKEN,
    IDFA,
}

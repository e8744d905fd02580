package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account

/** The profile screen's state: a request running, the signed-in account and the last error. */
data class AccountState(
    val isLoading: Boolean,
    val account: Account?,
    val error: Throwable? = null,
)

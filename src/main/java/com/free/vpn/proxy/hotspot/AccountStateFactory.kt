package com.free.vpn.proxy.hotspot

// Creates a fresh default AccountState.
object AccountStateFactory : Function0<AccountState> {
    /**
     * Returns a new instance on each call, built from false and null.
     */
    override fun invoke(): AccountState = AccountState(false, null)
}

/*
 * Sets an account's token to newToken only when its token is null or StringUtils.isEmpty reports
 * it empty, and returns the same mutated instance; a token already present is kept.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.StringUtils
import com.free.vpn.proxy.hotspot.data.model.auth.Account

internal class AuthTokenFiller(private val newToken: String?) : Function1<Account, Account> {
    override fun invoke(account: Account): Account {
        val token = account.token
        if (token == null || StringUtils.isEmpty(token)) {
            account.token = newToken
        }
        return account
    }
}

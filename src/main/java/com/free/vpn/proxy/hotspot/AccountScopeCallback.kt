package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.protocol.User

/**
 * Puts the saved account's user on the Sentry scope (kind 0, the one AccountRepository2.saveAccount
 * uses); a null account clears it.
 */
class AccountScopeCallback(
    private val kind: Int,
    private val account: Account?,
    private val settings: AccountRepository2,
) : ScopeCallback {
    override fun run(scope: IScope) {
        scope.user = account?.user?.let { user ->
            User().apply {
                email = user.email
                username = user.contactData
            }
        }
    }
}

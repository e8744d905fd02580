package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.Account
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.protocol.User

/**
 * Puts the saved account on Sentry's scope (AccountRepository2.saveAccount), so crash reports name
 * the user by login; no account clears it.
 */
class AccountScopeCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val account: Account?,
    private val settings: AppSettings,
) : ScopeCallback {
    override fun run(scope: IScope) {
        scope.user = account?.let {
            User().apply {
                id = it.user?.corpId
                username = settings.getLogin()
                email = it.user?.email?.takeIf { email -> email.isNotBlank() }
            }
        }
    }
}

/*
 * Saves the given password to settings only when the account response reports success, and a null
 * account counts as failure.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal class EmailTokenSaver(private val pass: String) : (AccountResponse) -> Unit {

    override fun invoke(response: AccountResponse) {
        // The cast throws if settings is not an AccountRepository2.
        if (response.account?.success == true) {
            (AccountRepository.settings as AccountRepository2).savePassword(pass)
        }
    }
}

/*
 * Saves the given password to settings when the account response reports success, just as the
 * email saver does, and a null account saves nothing.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal class PhoneTokenSaver(private val pass: String) : (AccountResponse) -> Unit {

    override fun invoke(response: AccountResponse) {
        if (response.account?.success == true) {
            (AccountRepository.settings as AccountRepository2).savePassword(pass)
        }
    }
}

/*
 * On a successful account response, passes an empty string to savePassword. Unlike the email and
 * phone savers, it holds no password.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse

internal object GoogleTokenSaver : (AccountResponse) -> Unit {

    override fun invoke(response: AccountResponse) {
        if (response.account?.success == true) {
            (AccountRepository.settings as AccountRepository2).savePassword("")
        }
    }
}

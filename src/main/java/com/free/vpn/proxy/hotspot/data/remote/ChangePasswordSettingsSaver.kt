/*
 * Stores the new password through the repository settings, cast to AccountRepository2, only when
 * the account is non-null and reports success; in every other case it does nothing.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.auth.Account

internal class ChangePasswordSettingsSaver(
        private val newPass: String
) : (Account?) -> Unit {

    override fun invoke(account: Account?) {
        if (account != null && account.success) {
            (AccountRepository.settings as AccountRepository2).savePassword(newPass)
        }
    }
}

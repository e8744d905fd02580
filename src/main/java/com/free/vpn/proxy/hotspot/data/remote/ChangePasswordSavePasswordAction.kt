/*
 * Stores the new password in the repository settings after the server confirms that the change
 * worked.
 */
package com.free.vpn.proxy.hotspot.data.remote

import com.free.vpn.proxy.hotspot.AccountRepository2
import com.free.vpn.proxy.hotspot.data.model.auth.Account

internal class ChangePasswordSavePasswordAction(private val newPass: String) : (Account?) -> Unit {

    override fun invoke(account: Account?) {
        // A null account, or one whose success flag is false, leaves the stored password
        // unchanged.
        if (account != null && account.success) {
            (AccountRepository.settings as AccountRepository2).savePassword(newPass)
        }
    }
}

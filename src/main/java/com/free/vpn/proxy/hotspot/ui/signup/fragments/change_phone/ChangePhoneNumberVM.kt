/*
 * Turns the number the change-phone screen submits into a cleaned string, checks it, and hands the
 * repository's change request to the shared account-response handling, tagged as a phone change.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone

import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

class ChangePhoneNumberVM(settings: AppSettings) : BaseSignUpVM(settings) {

    fun changePhone(phone: String) {
        val phoneWithoutWhitespaces = phone.preparePhone()
        // A number that fails validation sends no request at all.
        if (!validatePhoneNumber(phoneWithoutWhitespaces)) return

        // The request type pairs the change action with the phone method for the shared response
        // handling.
        handleAccountResponse(
            AccountRepository.changePhone(phoneWithoutWhitespaces),
            RequestType(AuthAction.Change, LoginMethod.Phone),
        )
    }
}

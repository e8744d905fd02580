/*
 * Changes only the account email. The address is validated first, and only a valid one is sent to
 * the repository. The result is passed to handleAccountResponse as a change action on the email
 * login method.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email

import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

class ChangeEmailVM(settings: AppSettings) : BaseSignUpVM(settings) {

    fun changeEmail(email: String) {
        if (!validateEmail(email)) return
        handleAccountResponse(
            AccountRepository.changeEmail(email),
            RequestType(AuthAction.Change, LoginMethod.Email)
        )
    }

}

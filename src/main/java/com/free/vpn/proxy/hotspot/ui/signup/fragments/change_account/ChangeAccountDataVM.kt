/*
 * Checks the inputs for switching an account's sign-up credential to an email or a phone number,
 * then sends the request to AccountRepository. Each method validates in a fixed order and returns
 * at the first failed check, so the repository is called only after every check passes. The result
 * goes to the inherited handleAccountResponse, tagged as a sign-up action with the matching login
 * method.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account

import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

class ChangeAccountDataVM(settings: AppSettings) : BaseSignUpVM(settings) {

    fun changeEmailSignup(email: String, password: String, confirmPassword: String) {
        if (!validateEmail(email)) return
        if (!validatePassword(password)) return
        if (!validatePasswordConfirmation(password, confirmPassword)) return
        handleAccountResponse(
            AccountRepository.changeAccountEmail(email, password),
            RequestType(AuthAction.SignUp, LoginMethod.Email)
        )
    }

    fun changePhoneSignup(phone: String, password: String, confirmPassword: String) {
        // The phone is normalized before validation, so the value that is checked is also the
        // value that is sent.
        val phoneNumber = phone.preparePhone()
        if (!validatePhoneNumber(phoneNumber)) return
        if (!validatePassword(password)) return
        if (!validatePasswordConfirmation(password, confirmPassword)) return
        handleAccountResponse(
            AccountRepository.changeAccountPhone(phoneNumber, password),
            RequestType(AuthAction.SignUp, LoginMethod.Phone)
        )
    }

}

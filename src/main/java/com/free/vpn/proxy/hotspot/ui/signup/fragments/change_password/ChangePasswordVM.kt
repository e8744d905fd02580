/*
 * Changes the account password after three checks in a fixed order. It checks the current
 * password, then the new one with the extra flag set to true, then that the confirmation matches
 * the new password. Any failed check returns before a request is made. It subscribes to the
 * repository stream itself rather than using handleAccountResponse, and binds that subscription to
 * the lifecycle.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password

import com.free.vpn.proxy.hotspot.ActivityFunction
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.CaseDispatchLambda2
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.RxConsumer
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

class ChangePasswordVM(settings: AppSettings) : BaseSignUpVM(settings) {

    /**
     * Reads the account flow's current value on every access. It requires settings to be an
     * AppSettingsImpl, or the cast throws.
     */
    val account get() = (settings as AppSettingsImpl).getAccountFlow().value

    fun changePassword(password: String, newPassword: String, confirmPassword: String) {
        if (!validatePassword(password)) return
        if (!validatePassword(newPassword, true)) return
        if (!validatePasswordConfirmation(newPassword, confirmPassword)) return
        // The request is always tagged as a change on the email login method.
        val requestType = RequestType(AuthAction.Change, LoginMethod.Email)
        AccountRepository.changePassword(password, newPassword).basicObsSetup()
            .subscribe(
                RxConsumer(CaseDispatchLambda2(17, this, requestType), 22),
                RxConsumer(ActivityFunction(this, 28), 23)
            ).bindToLifecycle()
    }

    companion object {
        const val ACTION_CHANGE_PASS_REQUEST_ERROR = "RequestFailed"
        const val ACTION_CHANGE_PASS_REQUEST_SUCCESS = "RequestSuccess"
    }

}

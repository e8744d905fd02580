package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password

import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.CaseDispatchLambda2
import com.free.vpn.proxy.hotspot.ContactType
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.PhoneAuthSignIn
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.RestorePasswordCallback
import com.free.vpn.proxy.hotspot.RxConsumer
import com.free.vpn.proxy.hotspot.TextString
import com.free.vpn.proxy.hotspot.TrackFunnelEvent
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM

/**
 * Restores a password: by e-mail the backend sends a reset link; by phone it sends an SMS code
 * (RestorePasswordCallback handles the answer), after which the screen goes on to set the new
 * password.
 */
class RestorePasswordVM(
    settings: AppSettingsImpl,
    val firebaseSignIn: PhoneAuthSignIn,
) : BaseSignUpVM(settings) {

    /** The contact of the last restore: e-mail once its link is sent, phone once the change is sent; null before. */
    var restorationMethod: ContactType? = null
        private set

    fun restorePasswordEmail(email: String) {
        if (!validateEmail(email)) return
        val type = RequestType(AuthAction.Restore, LoginMethod.Email)
        AccountRepository.restorePassword(email)
            .basicObsSetup()
            .subscribe(
                { response ->
                    when {
                        response.account?.getApiError() != null -> handleApiErrorCode(response, type)
                        response.isError -> {
                            emitEvent(TrackFunnelEvent(type.failureKey, response.message.orEmpty()))
                            updateState { copy(errorLabel = response.message?.let { TextString(it) }) }
                        }
                        else -> {
                            restorationMethod = ContactType.Email
                            emitEvent(TrackFunnelEvent(type.successKey))
                            emitEvent(LoginCompletedEvent)
                        }
                    }
                },
                { errorHandling(type.failureKey, it) }
            )
            .bindToLifecycle()
    }

    /**
     * First asks for the SMS code; once it has come, the code typed is checked (it counts only for the
     * number it was sent to) and the new password is set on the backend (changePasswordPhone), which
     * completes the restore.
     */
    fun restorePasswordPhone(phone: String, password: String, confirmPassword: String, code: String = "") {
        val prepared = phone.preparePhone()
        if (!validatePhoneNumber(prepared)) return
        if (lastConfirmationCode.isNotBlank()) {
            if (!validatePassword(password)) return
            if (!validatePasswordConfirmation(password, confirmPassword)) return
            if (!validateConfirmationCode(code) { lastConfirmationCode == code && lastConfirmationPhone == prepared }) return
            restorationMethod = ContactType.Phone
            AccountRepository.changePasswordPhone(prepared, password)
                .basicObsSetup()
                .subscribe(RxConsumer(CaseDispatchLambda2(19, this, RequestType(AuthAction.Restore, LoginMethod.Phone)), 0), RestorePasswordCallback(this, 0))
                .bindToLifecycle()
            return
        }
        AccountRepository.getConfirmationCode(prepared)
            .basicObsSetup()
            .subscribe(RestorePasswordCallback(this, 1, prepared), RestorePasswordCallback(this, 0))
            .bindToLifecycle()
    }
}

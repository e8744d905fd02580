/*
 * Validates sign-up input step by step and turns backend replies into screen state and one-shot
 * events. A phone sign-up takes two calls: the one-argument makePhoneSignup stores the code and
 * phone from a successful reply, and the four-argument one accepts a code only if both match. The
 * e-mail and phone paths both end in signUp. signUp sorts the account reply into the device-exists
 * dialog, an API error, a finished login or a generic failure, and emits funnel events for each.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up

import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.PhoneAuthSignIn
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.TextResource
import com.free.vpn.proxy.hotspot.TrackFunnelEvent
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import io.reactivex.Single

/**
 * Creates an account by e-mail or by phone. A phone sign-up first asks the backend for an SMS
 * code; the code entered is then checked against it before the account is created.
 */
class SignUpVM(
    val phoneAuthSignIn: PhoneAuthSignIn,
    private val accountSettings: AppSettingsImpl,
) : BaseSignUpVM(accountSettings) {

    /** The app's SMS hash from the settings, for messages read by the SMS retriever. */
    var phoneAppHash: String? = null

    /**
     * Checks stop at the first failure, in the order e-mail, password, confirmation; later checks
     * are not run and no request is sent unless all three pass.
     */
    fun makeEmailSignup(email: String, password: String, confirmPassword: String) {
        if (!validateEmail(email)) return
        if (!validatePassword(password)) return
        if (!validatePasswordConfirmation(password, confirmPassword)) return
        signUp(AccountRepository.createTrialEmail(email, password), RequestType(AuthAction.SignUp, LoginMethod.Email))
    }

    /** Asks the backend to send a confirmation code to the phone. */
    fun makePhoneSignup(phone: String) {
        val prepared = phone.preparePhone()
        if (!validatePhoneNumber(prepared)) return
        AccountRepository.getConfirmationCode(prepared)
            .basicObsSetup()
            .subscribe(
                { response ->
                    val apiError = response.apiError
                    // The API error is tested before isSuccess, so a reply carrying both is
                    // treated as an error.
                    when {
                        apiError != null -> {
                            updateState { copy(apiError = apiError, errorLabel = TextResource(apiError.errorMessageRes)) }
                            emitEvent(TrackFunnelEvent(ACTION_SMS_CODE_REQUEST_ERROR, apiError.name))
                        }
                        response.isSuccess -> {
                            // A null code object is stored as an empty string.
                            lastConfirmationCode = response.codeObject?.code.orEmpty()
                            // Keeping the phone next to the code ties the code to the number it
                            // was sent to.
                            lastConfirmationPhone = prepared
                            emitEvent(TrackFunnelEvent(ACTION_SMS_CODE_RECEIVED))
                        }
                        else -> emitEvent(TrackFunnelEvent(ACTION_SMS_CODE_REQUEST_ERROR, ERROR_NULL_RESPONSE))
                    }
                },
                { errorHandling(ACTION_SMS_CODE_REQUEST_ERROR, it) }
            )
            .bindToLifecycle()
    }

    fun makePhoneSignup(phone: String, password: String, confirmPassword: String, code: String) {
        val prepared = phone.preparePhone()
        if (!validatePhoneNumber(prepared)) return
        if (!validatePassword(password)) return
        if (!validatePasswordConfirmation(password, confirmPassword)) return
        // The lambda passes only when the entered code equals the stored one and the number is the
        // one it was requested for; a code requested for one number fails here after the field is
        // edited to another, even with the right digits.
        if (!validateConfirmationCode(code) { lastConfirmationCode == code && lastConfirmationPhone == prepared }) return
        signUp(AccountRepository.createTrialPhone(prepared, password), RequestType(AuthAction.SignUp, LoginMethod.Phone))
    }

    /**
     * Shared by both sign-up kinds; type supplies the login origin and the funnel keys for success
     * and failure.
     */
    private fun signUp(request: Single<AccountResponse>, type: RequestType) {
        request.basicObsSetup()
            .subscribe(
                { response ->
                    val apiError = response.account?.getApiError()
                    when {
                        // Must precede the general error branch, which would otherwise take
                        // IdfaExists too; this case gets the usual error handling plus the dialog
                        // event.
                        apiError == AccountApiError.IdfaExists -> {
                            handleApiErrorCode(response, type)
                            emitEvent(SignUpVEvent.ShowDeviceExistsDialog)
                        }
                        apiError != null -> handleApiErrorCode(response, type)
                        // The order is fixed: settings take the response first, then the success
                        // funnel key is sent, then LoginCompletedEvent.
                        response.account?.success == true -> {
                            accountSettings.handleLoginResponse(response, type.origin)
                            emitEvent(TrackFunnelEvent(type.successKey))
                            emitEvent(LoginCompletedEvent)
                        }
                        else -> {
                            // With neither an error nor a success flag, the screen shows the
                            // NoError message and the funnel gets the failure key with the server
                            // message, or an empty one.
                            updateState { copy(errorLabel = TextResource(AccountApiError.NoError.errorMessageRes)) }
                            emitEvent(TrackFunnelEvent(type.failureKey, response.message.orEmpty()))
                        }
                    }
                },
                { errorHandling(type.failureKey, it) }
            )
            .bindToLifecycle()
    }
}

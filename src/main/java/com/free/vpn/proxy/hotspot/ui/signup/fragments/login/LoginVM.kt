/*
 * Each of the three entry points builds a token request and a RequestType, then hands both to
 * signIn. signIn subscribes, sorts the response into an API error, a success or a generic failure,
 * emits funnel events and ties the subscription to the lifecycle. E-mail and phone input is
 * checked locally first; a Google token is sent without checks.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments.login

import com.free.vpn.proxy.hotspot.AppSettingsImpl
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.LoginCompletedEvent
import com.free.vpn.proxy.hotspot.LoginMethod
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.TextResource
import com.free.vpn.proxy.hotspot.TrackFunnelEvent
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.signup.BaseSignUpVM
import io.reactivex.Single

/** Signs in with e-mail, phone or a Google id token; a signed-in account is stored by the settings. */
class LoginVM(private val accountSettings: AppSettingsImpl) : BaseSignUpVM(accountSettings) {

    fun makeEmailSignIn(email: String, password: String) {
        // Validation stops at the first failing check, so with a bad e-mail the password is never
        // checked and no request is sent.
        if (!validateEmail(email)) return
        if (!validatePassword(password)) return
        signIn(AccountRepository.getTokenEmail(email, password), RequestType(AuthAction.Login, LoginMethod.Email))
    }

    fun makePhoneSignIn(phone: String, password: String) {
        // The normalized number is both validated and sent; the raw input is not used after this
        // line.
        val prepared = phone.preparePhone()
        if (!validatePhoneNumber(prepared)) return
        if (!validatePassword(password)) return
        signIn(AccountRepository.getTokenPhone(prepared, password), RequestType(AuthAction.Login, LoginMethod.Phone))
    }

    fun makeGoogleSignIn(idToken: String) {
        signIn(AccountRepository.getTokenGoogle(idToken), RequestType(AuthAction.Login, LoginMethod.Google))
    }

    private fun signIn(request: Single<AccountResponse>, type: RequestType) {
        request.basicObsSetup()
            .subscribe(
                { response ->
                    when {
                        // The order matters: an API error wins even when success is true. A null
                        // account fails both checks and ends in the generic branch.
                        response.account?.getApiError() != null -> handleApiErrorCode(response, type)
                        response.account?.success == true -> {
                            // The response is stored before LoginCompletedEvent is emitted, so
                            // anything that reacts to that event finds the account already saved.
                            accountSettings.handleLoginResponse(response, type.origin)
                            emitEvent(TrackFunnelEvent(type.successKey))
                            emitEvent(LoginCompletedEvent)
                        }
                        else -> {
                            updateState { copy(errorLabel = TextResource(AccountApiError.NoError.errorMessageRes)) }
                            // A null message is sent as an empty string.
                            emitEvent(TrackFunnelEvent(type.failureKey, response.message.orEmpty()))
                        }
                    }
                },
                { errorHandling(type.failureKey, it) }
            )
            .bindToLifecycle()
    }
}

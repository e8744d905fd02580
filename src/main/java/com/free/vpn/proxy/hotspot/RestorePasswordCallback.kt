/*
 * Turns one untyped callback into restore-password view model updates, with callbackType fixed at
 * construction choosing how the argument is cast and handled. Throwables become error-handling
 * calls tagged RequestError or SmsCodeError. A phone confirmation response either stores its API
 * error in state or shows the unknown-error label. On success it emits funnel and completion
 * events and records the returned code with the phone given at construction.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.PhoneNumberConfirmationResponse
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM

/**
 * callbackType 0 handles a request error and 1 handles a confirmation response for phone. Any other
 * value is treated as an SMS code error.
 */
internal class RestorePasswordCallback(
    private val viewModel: RestorePasswordVM,
    private val callbackType: Int,
    private val phone: String = "",
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (callbackType) {
            // The casts are unchecked until here: an argument of the wrong type for the
            // callbackType throws ClassCastException, and null fails the Throwable cast.
            0 -> invoke(p1 as Throwable)
            1 -> invoke(p1 as PhoneNumberConfirmationResponse?)
            else -> invoke(p1 as Throwable)
        }
    }

    /**
     * Reached for type 0 and for every other non-1 type, so the tag is chosen again from
     * callbackType.
     */
    private fun invoke(throwable: Throwable) {
        when (callbackType) {
            0 -> viewModel.errorHandling("RequestError", throwable)
            else -> viewModel.errorHandling("SmsCodeError", throwable)
        }
    }

    private fun invoke(response: PhoneNumberConfirmationResponse?) {
        if (response != null) {
            val apiError = response.apiError
            when {
                // An API error takes precedence over isSuccess; each is stored in the state.
                apiError != null -> when (apiError) {
                    // Every API error is stored in state; YunpianState2 and YunpianTooOften are
                    // the only ones that also take the success steps.
                    AccountApiError.YunpianState1 -> viewModel.updateState { copy(apiError = apiError) }
                    AccountApiError.YunpianParamError -> viewModel.updateState { copy(apiError = apiError) }
                    // These two errors count as a received code: they emit the same events as
                    // success and keep the code and phone, but the error stays in state instead of
                    // being cleared.
                    AccountApiError.YunpianState2, AccountApiError.YunpianTooOften -> {
                        viewModel.emitEvent(TrackFunnelEvent("SmsCodeReceived", response.codeObject?.code.orEmpty()))
                        viewModel.updateState { copy(apiError = apiError) }
                        viewModel.emitEvent(LoginCompletedEvent)
                        viewModel.emitEvent(CodeAcceptedEvent)
                        // A missing code object stores an empty code.
                        viewModel.lastConfirmationCode = response.codeObject?.code.orEmpty()
                        viewModel.lastConfirmationPhone = phone
                    }

                    AccountApiError.YunpianException -> viewModel.updateState { copy(apiError = apiError) }
                    else -> viewModel.updateState { copy(apiError = apiError) }
                }

                // Reached only when there is no API error and isSuccess is false.
                !response.isSuccess -> {
                    viewModel.emitEvent(TrackFunnelEvent("SmsCodeError", "Null Response"))
                    viewModel.updateState { copy(errorLabel = TextResource(AccountApiError.NoError.errorMessageRes)) }
                }

                else -> {
                    // Success emits funnel, login-completed and code-accepted events, clears the
                    // errors, then stores the returned code and the phone from the constructor.
                    viewModel.emitEvent(TrackFunnelEvent("SmsCodeReceived", response.codeObject?.code.orEmpty()))
                    viewModel.emitEvent(LoginCompletedEvent)
                    viewModel.emitEvent(CodeAcceptedEvent)
                    viewModel.updateState(ClearErrorsFunction)
                    viewModel.lastConfirmationCode = response.codeObject?.code.orEmpty()
                    viewModel.lastConfirmationPhone = phone
                }
            }
        } else {
            // A null response, like an unsuccessful one, shows the unknown-error label.
            viewModel.emitEvent(TrackFunnelEvent("SmsCodeError", "Null Response"))
            viewModel.updateState { copy(errorLabel = TextResource(AccountApiError.NoError.errorMessageRes)) }
        }
    }
}

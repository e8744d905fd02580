/*
 * Checks a code the user typed against the last confirmation code the view model holds, with
 * before-check and after-check state updates around the work. The first rule that fails sets a
 * text message and an error kind, and both are pushed in one state update. If no rule fails, a
 * code-confirmed event is emitted instead, so exactly one of the two outcomes happens per call.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.RestorePasswordVM
import kotlinx.coroutines.CoroutineScope

class ConfirmCodeValidationCoroutine(private val viewModel: RestorePasswordVM,
                                     private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val notReceivedError = ValidationError.CONFIRM_CODE_NOT_RECEIVED
        val emptyError = ValidationError.CONFIRM_CODE_EMPTY
        val shortError = ValidationError.CONFIRM_CODE_SHORT
        val noMatchError = ValidationError.CONFIRM_CODE_NO_MATCH
        viewModel.updateState(BindingFactory.BEFORE_CHECK)
        // This starting value only reaches the state when a message is set, and every branch that
        // sets a message also sets the error.
        var error: ValidationError? = notReceivedError
        var message: LoadingMessage? = null
        // Если код почему-то не получен
        if (viewModel.lastConfirmationCode.isBlank()) {
            message = TextResource(R.string.p11_error_callNumber)
            error = notReceivedError
        } else
            when {
                code.isEmpty() -> {
                    message = TextResource(R.string.p11_recoveryCode_errorEmpty)
                    error = emptyError
                }
                // A non-empty code shorter than 5 characters fails here; for example, "1234" gives
                // the length error without ever being compared with the stored code.
                code.length < 5 -> {
                    message = TextResource(R.string.p11_recoveryCode_errorLength)
                    error = shortError
                }
                else -> {
                    if (code != viewModel.lastConfirmationCode) {
                        message = TextResource(AccountApiError.YunpianWrongCode.getErrorMessageRes())
                        error = noMatchError
                    }
                }
            }

        if (message != null) {
            viewModel.updateState(ConfigCopyLambda(message, error, 0))
        }

        if (message == null) {
            viewModel.emitEvent(CodeConfirmedEvent)
        }
        viewModel.updateState(BindingFactory.AFTER_CHECK)
    }
}

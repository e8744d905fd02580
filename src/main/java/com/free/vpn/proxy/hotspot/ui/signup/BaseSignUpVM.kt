/*
 * Base view model for sign-up and sign-in screens: it checks typed input and runs account
 * requests, keeping all results in SignUpState and LoginEvent. Each validator tests its rules in
 * order and stops at the first that fails. On a failure it writes that rule's message into info
 * and marks the matching field error, then returns false. Requests pass through basicObsSetup,
 * which raises isLoading, subscribes on the IO scheduler, delivers on the main thread and clears
 * isLoading at the end, before longHandling subscribes to them. Failed requests and server error
 * codes become TrackFunnelEvent entries, and some error codes also emit navigation events.
 */
package com.free.vpn.proxy.hotspot.ui.signup

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.viewModelScope
import com.free.vpn.proxy.hotspot.ApiErrorAccountDisabled
import com.free.vpn.proxy.hotspot.ApiErrorNavigation
import com.free.vpn.proxy.hotspot.AppSettings
import com.free.vpn.proxy.hotspot.AuthAction
import com.free.vpn.proxy.hotspot.CaseDispatchLambda
import com.free.vpn.proxy.hotspot.CaseDispatchLambda2
import com.free.vpn.proxy.hotspot.DefaultSignupStateFactory
import com.free.vpn.proxy.hotspot.LoadingMessage
import com.free.vpn.proxy.hotspot.LoginEvent
import com.free.vpn.proxy.hotspot.RequestCompleted
import com.free.vpn.proxy.hotspot.RequestType
import com.free.vpn.proxy.hotspot.RxConsumer
import com.free.vpn.proxy.hotspot.SignUpState
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.TextResource
import com.free.vpn.proxy.hotspot.TrackFunnelEvent
import com.free.vpn.proxy.hotspot.ValidationError
import com.free.vpn.proxy.hotspot.isValidPhone
import com.free.vpn.proxy.hotspot.data.model.auth.AccountApiError
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.ui.StateAndEventsViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Open so that screen-specific view models inherit the validators and request handling; the
 * starting state comes from DefaultSignupStateFactory.
 */
open class BaseSignUpVM(
    val settings: AppSettings
) : StateAndEventsViewModel<SignUpState, LoginEvent>(DefaultSignupStateFactory) {

    /**
     * Starts as false and changes only when the settings lookup in init finishes, so early
     * collectors see false first.
     */
    private val _shouldUsePlayServices = MutableStateFlow(false)
    val shouldUsePlayServices: StateFlow<Boolean> = _shouldUsePlayServices.asStateFlow()

    init {
        // Runs in viewModelScope, so the lookup is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            _shouldUsePlayServices.value = settings.shouldUsePlayServices()
        }
    }

    /**
     * Read by the default codeValidator in validateConfirmationCode; while it is blank, validation
     * fails with CONFIRM_CODE_NOT_RECEIVED unless the empty check is turned off.
     */
    var lastConfirmationCode = ""
    /** The prepared phone number lastConfirmationCode was sent to; the code counts only for it. */
    var lastConfirmationPhone = ""
    /**
     * The one failure sink for both subscription helpers: a throwable becomes a funnel event under
     * the given action key, with its message, or an empty string when the message is null.
     */
    val errorHandling: (String, Throwable) -> Unit = { action: String, t: Throwable ->
        emitEvent(TrackFunnelEvent(action, t.message.orEmpty()))
    }

    /**
     * The answer goes to the account-response handler (CaseDispatchLambda's last case): a
     * successful one is stored as the signed-in account and completes with LoginCompletedEvent, an
     * error code goes to handleApiErrorCode.
     */
    @SuppressLint("CheckResult")
    private fun Single<AccountResponse>.longHandling(type: RequestType): Disposable = with(type) {
        // Inside with(type), failureKey resolves to type.failureKey. The Disposable is returned so
        // that the caller can tie it to the lifecycle.
        subscribe(
            RxConsumer(CaseDispatchLambda(this@BaseSignUpVM, type, type, 9), 0),
            { errorHandling(failureKey, it) }
        )
    }

    /**
     * Discards the response body and emits RequestCompleted once the Completable finishes; any
     * failure goes to errorHandling under type.failureKey.
     */
    private fun Single<AccountResponse>.shortHandling(type: RequestType): Disposable {
        // A changed account only needs its new token stored
        val source = if (type.flow == AuthAction.Change) {
            // With flatMapCompletable, RequestCompleted waits until the token is saved, and a
            // failed save takes the error path as well.
            flatMapCompletable {
                settings.saveOnlyTokenForChanged(it.account?.token)
            }
        } else {
            // Ignores the success value and keeps only completion or error.
            toCompletable()
        }
        return source.subscribe(
            { emitEvent(RequestCompleted) },
            { errorHandling(type.failureKey, it) }
        )
    }

    /**
     * @return true if valid
     */
    fun validateConfirmationCode(
        code: String,
        codeTargetLength: Int = 5,
        lastConfirmationEmptyCheck: Boolean = true,
        codeValidator: () -> Boolean = { lastConfirmationCode == code }
    ): Boolean {
        // The checks run in order and the first failure wins. For example, code "123" with the
        // default length of 5 and a stored code gives CONFIRM_CODE_SHORT, and codeValidator is
        // never called.
        var errorMsg: LoadingMessage? = null
        var errorField: ValidationError = ValidationError.CONFIRM_CODE_NOT_RECEIVED
        // Passing false for lastConfirmationEmptyCheck skips the stored-code requirement, which
        // makes sense only with a custom codeValidator.
        if (lastConfirmationEmptyCheck && lastConfirmationCode.isBlank()) {
            errorMsg = TextResource(2132017539)
            errorField = ValidationError.CONFIRM_CODE_NOT_RECEIVED
        } else if (code.isEmpty()) {
            errorMsg = TextResource(2132017538)
            errorField = ValidationError.CONFIRM_CODE_EMPTY
        } else if (code.length < codeTargetLength) {
            errorMsg = TextResource(2132017540)
            errorField = ValidationError.CONFIRM_CODE_SHORT
        } else if (!codeValidator.invoke()) {
            // A local mismatch shows the same message resource as the server's wrong-code error.
            errorMsg = TextResource(AccountApiError.YunpianWrongCode.errorMessageRes)
            errorField = ValidationError.CONFIRM_CODE_NO_MATCH
        }

        // State changes only on failure; field errors from earlier attempts are not cleared here.
        if (errorMsg != null) {
            updateState { copy(info = errorMsg, confirmCodeError = SignupError(errorField)) }
        }

        return errorMsg == null
    }

    /**
     * The loading flag goes up when this is called, not when the stream is subscribed. doFinally
     * lowers it on success, on error or on disposal.
     */
    fun <T> Single<T>.basicObsSetup(): Single<T> {
        updateState { copy(isLoading = true) }
        return this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { updateState { copy(isLoading = false) } }
    }

    fun handleAccountResponse(request: Single<AccountResponse>, type: RequestType) {
        // Change flows log their request key before the request starts; other flows log nothing
        // here.
        if (type.flow == AuthAction.Change) {
            emitEvent(TrackFunnelEvent(type.requestKey))
        }
        // The resulting Disposable goes to bindToLifecycle.
        request.basicObsSetup().longHandling(type)
            .also(::bindToLifecycle)
    }

    fun handleApiErrorCode(response: AccountResponse, type: RequestType) {
        // A null account, or one without an error, gives null, which takes the else branch and
        // stores a null apiError.
        val apiError = response.account?.getApiError()
        // Every branch stores apiError. Beyond that, EmailIsNotSet emits ApiErrorNavigation,
        // AccountIsNotActive emits ApiErrorAccountDisabled, and TooManyDevices also records the
        // request type in apiErrorType.
        when (apiError) {
            AccountApiError.EmailIsNotSet -> {
                updateState { copy(apiError = apiError) }
                emitEvent(ApiErrorNavigation)
            }

            AccountApiError.TooManyDevices ->
                updateState { copy(apiError = apiError, apiErrorType = type) }

            AccountApiError.YunpianTooOften,
            AccountApiError.YunpianException,
            AccountApiError.YunpianParamError ->
                updateState { copy(apiError = apiError) }

            AccountApiError.AccountIsNotActive -> {
                updateState { copy(apiError = apiError) }
                emitEvent(ApiErrorAccountDisabled)
            }

            AccountApiError.BurgerAccountNotFound,
            AccountApiError.AccountDeleted,
            AccountApiError.BurgerIncorrectCredentials,
            AccountApiError.BurgerRegistrationFailed,
            AccountApiError.NoCredentials ->
                updateState { copy(apiError = apiError) }

            else -> updateState { copy(apiError = apiError) }
        }
        // The code's message shows in the screen's error label, its field marked (CaseDispatchLambda2 case 16).
        if (apiError != null) updateState { CaseDispatchLambda2(16, apiError, type)(this) as SignUpState }
        // The failure event is emitted for every code, including null, using the server message or
        // an empty string.
        emitEvent(TrackFunnelEvent(type.failureKey, response.message.orEmpty()))
    }

    /**
     * @return true if valid
     */
    fun validateEmail(email: String): Boolean {
        // Gives EMAIL_EMPTY for "" and EMAIL_INVALID_FORMAT for text that Patterns.EMAIL_ADDRESS
        // rejects, such as "user" without an "@".
        var errorMsg: LoadingMessage? = null
        var errorField: ValidationError = ValidationError.EMAIL_EMPTY
        when {
            email.isEmpty() -> {
                errorMsg = TextResource(2132017708)
                errorField = ValidationError.EMAIL_EMPTY
            }

            !(email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) -> {
                errorMsg = TextResource(2132017709)
                errorField = ValidationError.EMAIL_INVALID_FORMAT
            }
        }

        if (errorMsg != null) {
            updateState { copy(info = errorMsg, emailError = SignupError(errorField)) }
        }

        return errorMsg == null
    }

    /**
     * @return true if valid
     */
    fun validatePassword(password: String, isNewPassword: Boolean = false): Boolean {
        // The allowed length is 6 to 32 characters inclusive. Length is tested before spaces, so
        // "ab c" gives PASSWORD_SHORT rather than PASSWORD_WHITESPACES. Only the space character
        // is rejected; tabs pass.
        var errorMsg: LoadingMessage? = null
        var errorField: ValidationError = ValidationError.PASSWORD_EMPTY
        when {
            password.isEmpty() -> {
                errorMsg = TextResource(2132018412)
                errorField = ValidationError.PASSWORD_EMPTY
            }

            password.length < 6 -> {
                errorMsg = TextResource(2132018416)
                errorField = ValidationError.PASSWORD_SHORT
            }

            password.length > 32 -> {
                errorMsg = TextResource(2132018407)
                errorField = ValidationError.PASSWORD_LONG
            }

            password.contains(" ") -> {
                errorMsg = TextResource(2132018409)
                errorField = ValidationError.PASSWORD_WHITESPACES
            }
        }

        if (errorMsg != null) {
            updateState {
                // isNewPassword picks the field to mark, so a change-password screen can show
                // errors for the old and new password separately.
                if (isNewPassword) {
                    copy(info = errorMsg, newPasswordError = SignupError(errorField))
                } else {
                    copy(info = errorMsg, passwordError = SignupError(errorField))
                }
            }
        }

        return errorMsg == null
    }

    fun validatePasswordConfirmation(password: String, confirmPassword: String): Boolean {
        var errorMsg: LoadingMessage? = null
        // Only the confirmation is checked for emptiness, and it uses the same text resource as an
        // empty password. An empty original with a non-empty confirmation fails as NO_MATCH.
        var errorField: ValidationError = ValidationError.PASSWORD_CONFIRMATION_EMPTY
        when {
            confirmPassword.isEmpty() -> {
                errorField = ValidationError.PASSWORD_CONFIRMATION_EMPTY
                errorMsg = TextResource(2132018412)
            }

            password != confirmPassword -> {
                errorField = ValidationError.PASSWORD_CONFIRMATION_NO_MATCH
                errorMsg = TextResource(2132017536)
            }
        }

        if (errorMsg != null) {
            updateState { copy(info = errorMsg, confirmPasswordError = SignupError(errorField)) }
        }

        return errorMsg == null
    }

    /**
     * @return true if valid
     */
    fun validatePhoneNumber(phone: String): Boolean {
        // Expects a string already passed through preparePhone. The length must be 10 to 13
        // characters before the digit check, so "12345-67890" (11 characters) gives
        // PHONE_SPEC_CHARS, while "123456789" gives PHONE_SHORT. isValidPhone runs only on strings
        // of digits.
        var errorMsg: LoadingMessage? = null
        var errorField: ValidationError = ValidationError.PHONE_EMPTY
        when {
            phone.isEmpty() -> {
                errorMsg = TextResource(2132018449)
                errorField = ValidationError.PHONE_EMPTY
            }

            phone.length < 10 -> {
                errorMsg = TextResource(2132018452)
                errorField = ValidationError.PHONE_SHORT
            }

            phone.length > 13 -> {
                errorMsg = TextResource(2132018451)
                errorField = ValidationError.PHONE_LONG
            }

            !TextUtils.isDigitsOnly(phone) -> {
                errorMsg = TextResource(2132018447)
                errorField = ValidationError.PHONE_SPEC_CHARS
            }

            !isValidPhone(phone) -> {
                errorMsg = TextResource(2132018450)
                errorField = ValidationError.PHONE_INVALID
            }
        }

        if (errorMsg != null) {
            updateState { copy(info = errorMsg, phoneError = SignupError(errorField)) }
        }

        return errorMsg == null
    }

    /**
     * Trims the ends, then removes each listed symbol. Inner spaces stay: "+1 (555) 123-4567"
     * becomes "1 555 1234567", which still fails the digit check in validatePhoneNumber.
     */
    fun String.preparePhone(): String {
        return trim()
            .replace(".", "")
            .replace(",", "")
            .replace("(", "")
            .replace(")", "")
            .replace("*", "")
            .replace("#", "")
            .replace("-", "")
            .replace("+", "")
    }

    /**
     * Both updates run on the caller's thread, around block only. Asynchronous work started by
     * block is not awaited, so isLoading falls before that work ends.
     */
    fun withLoading(block: () -> Unit) {
        updateState { copy(isLoading = true) }
        block.invoke()
        updateState { copy(isLoading = false) }
    }

    /**
     * Funnel action names and server error strings, shared by subclasses.
     */
    companion object {
        const val ACTION_CHANGE_PHONE_REQUEST = "ChangePhoneRequest"
        const val ACTION_CHANGE_PHONE_REQUEST_ERROR = "ChangePhoneFailed"
        const val ACTION_EMAIL_LOGIN_ERROR = "EmailLoginFailed"
        const val ACTION_EMAIL_LOGIN_SUCCESS = "EmailLoginSuccess"
        const val ACTION_EMAIL_SIGNUP_ERROR = "EmailRegisterFailed"
        const val ACTION_EMAIL_SIGNUP_SUCCESS = "EmailRegisterSuccess"
        const val ACTION_PHONE_LOGIN_ERROR = "PhoneLoginFailed"
        const val ACTION_PHONE_LOGIN_SUCCESS = "PhoneLoginSuccess"
        const val ACTION_PHONE_SIGNUP_ERROR = "PhoneRegisterFailed"
        const val ACTION_PHONE_SIGNUP_SUCCESS = "PhoneRegisterSuccess"
        const val ACTION_REQUEST_CHANGE_EMAIL = "ChangeEmailRequest"
        const val ACTION_REQUEST_CHANGE_FAILED = "ChangeEmailFailed"
        const val ACTION_RESTORE_EMAIL_REQUEST_ERROR = "RequestEmailFailed"
        const val ACTION_RESTORE_EMAIL_REQUEST_SUCCESS = "RestoreEmailSuccess"
        const val ACTION_RESTORE_PHONE_REQUEST_ERROR = "RequestPhoneFailed"
        const val ACTION_RESTORE_PHONE_REQUEST_SUCCESS = "RestorePhoneSuccess"
        const val ACTION_SMS_CODE_RECEIVED = "SmsCodeReceived"
        const val ACTION_SMS_CODE_REQUEST_ERROR = "SmsCodeError"
        const val ERROR_USER_NOT_FOUND = "UserNotFound"
        const val ERROR_TOO_MANY_DEVICES = "too_many_devices"
        const val ERROR_TOO_MANY_DEVICES_2 = "Too many devices"
        const val ERROR_NULL_RESPONSE = "Null Response"
        const val ERROR_NULL_ACCOUNT = "Null account"
        const val ERROR_2 = "Trial was used"
        const val ERROR_USER_HAS_ACCOUNT = "User has an active subscription"
        const val ERROR_IDFA_EXIST = "idfa_exist"
    }
}

/*
 * Maps the numeric error codes of the account API and sign-up flow to message string resources.
 * The screens resolve a code through byCode and show the linked string.
 */
package com.free.vpn.proxy.hotspot.data.model.auth

import androidx.annotation.StringRes
import com.free.vpn.proxy.hotspot.R

/**
 * Each code is unique across the entries, but the message resource is not. Many codes point to the
 * same string, so the same text can appear for different failures.
 */
enum class AccountApiError(val code: Int, @param:StringRes val errorMessageRes: Int) {
    /**
     * Code 0 stands for no error and is never returned by lookup. It still carries a generic
     * message resource for any caller that uses it directly.
     */
    NoError(0, R.string.account_unknown_error),
    DeviceLogout(11, R.string.account_error_code_11),
    EmptyAToken(12, R.string.account_error_code_12),
    UserNotFound(13, R.string.account_error_code_13),
    DeviceLimitReached(14, R.string.account_error_code_14),
    EmptyPhoneOrEmail(21, R.string.account_error_code_21),
    EmptyPassword(22, R.string.account_error_code_22),

    WrongPassword(23, R.string.account_error_code_23),
    PhoneNumberLengthError(42, R.string.account_error_code_42),
    OldPasswordVerifyError(43, R.string.account_error_code_43),
    /**
     * The missing, unknown or not-found token and device cases all show the same message as
     * DeviceLogout.
     */
    EmptyTokens(51, R.string.account_error_code_11),
    TokenNotFound(52, R.string.account_error_code_11),
    DeviceNotFound(53, R.string.account_error_code_11),
    EmptyPhoneOrEmail2(61, R.string.account_error_code_61),
    EmptyData(62, R.string.account_error_code_12),
    WeekPassword(63, R.string.account_error_code_63),
    LoginWasUsed(64, R.string.account_error_code_64),
    EmptyIdfa(72, R.string.account_error_code_72),
    SubscriptionExists(73, R.string.account_error_code_73),
    IdfaExists(74, R.string.account_error_code_74),
    YunpianState1(81, R.string.yunpian_error_code_81),
    YunpianState2(82, R.string.yunpian_error_code_82),
    YunpianErrorPhone(83, R.string.yunpian_error_code_83),
    YunpianErrorAccount(84, R.string.yunpian_error_code_84),
    YunpianWrongCode(85, R.string.yunpian_error_code_85),
    CreateOrderError(91, R.string.account_unknown_error),
    RequestTimeoutError(92, R.string.account_error_code_92),
    HttpError(93, R.string.error_throwable_unknown),

    PasswordConfirmationNotMatch(101, R.string.account_error_code_101),
    ShortPhoneNumber(102, R.string.account_error_code_102),
    InvalidEmail(103, R.string.account_error_code_103),

    /**
     * Declaration order does not follow code order: 94 comes after 103, and 86 to 88 come last.
     * Lookup goes by value, so position has no effect.
     */
    LoginOrCodeIsEmpty(94, R.string.login_or_code_is_empty),

    /**
     * Promo code outcomes come through this enum too, including the success case, so not every
     * entry is a failure.
     */
    PromoCodeSuccess(95, R.string.promo_code_success),
    PromoCodeAlreadyUsed(96, R.string.promo_code_already_used),
    PromoCodeExpired(97, R.string.promo_code_expired),
    PromoCodeIncorrect(98, R.string.promo_code_incorrect),
    PromoCodeNotSent(99, R.string.promo_code_not_sent),

    /**
     * The sign-up/login screens' codes (BaseSignUpVM.handleApiErrorCode): 86–88 are the SMS
     * provider's, 104–111 the account backend's; each reuses the message of the code it matches.
     */
    YunpianTooOften(86, R.string.yunpian_error_code_81),
    YunpianException(87, R.string.yunpian_error_code_81),
    YunpianParamError(88, R.string.yunpian_error_code_83),
    EmailIsNotSet(104, R.string.account_error_code_21),
    TooManyDevices(105, R.string.account_error_code_14),
    AccountIsNotActive(106, R.string.account_error_code_11),
    BurgerAccountNotFound(107, R.string.account_error_code_13),
    AccountDeleted(108, R.string.account_error_code_13),
    BurgerIncorrectCredentials(109, R.string.account_error_code_23),
    BurgerRegistrationFailed(110, R.string.account_unknown_error),
    NoCredentials(111, R.string.account_error_code_21);

    companion object {
        /**
         * Walks all entries linearly, drops NoError, and returns the one whose code equals the
         * input. For example, 52 gives TokenNotFound, while 0 or 200 give null. If two entries
         * ever shared a code, the one declared first would win.
         */
        fun byCode(code: Int): AccountApiError? {
            return values()
                .filter { v: AccountApiError -> v != NoError }
                .firstOrNull { v: AccountApiError -> v.code == code }
        }
    }
}

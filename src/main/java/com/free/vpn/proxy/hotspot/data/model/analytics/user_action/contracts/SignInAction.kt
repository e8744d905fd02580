/*
 * Enumerates the sign-in screen analytics actions as singleton objects under the "SignIn" group;
 * the private constructor limits subclasses to the objects nested here.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class SignInAction private constructor(
    override val actionName: String
) : UserAction() {
    override val actionGroup: String get() = GROUP_SIGN_IN

    object ScreenLaunch : SignInAction("ScreenLaunch")
    /**
     * Object names do not mirror their action strings: ClickPhoneSignIn reports
     * "phone_signin_button_click", so the reported value can only be found through the companion
     * constants.
     */
    object ClickPhoneSignIn : SignInAction(ACT_CLICK_PHONE_SIGN_IN)
    object ClickEmailSignIn : SignInAction(ACT_CLICK_EMAIL_SIGN_IN)
    object ClickRegistration : SignInAction(ACT_CLICK_REGISTRATION)
    object ClickForgotPass : SignInAction(ACT_CLICK_FORGOT_PASS)
    object SelectTabEmail : SignInAction(ACT_SELECT_TAB_EMAIL)
    object SelectTabPhone : SignInAction(ACT_SELECT_TAB_PHONE)

    companion object {
        private const val GROUP_SIGN_IN = "SignIn"
        private const val ACT_CLICK_PHONE_SIGN_IN = "phone_signin_button_click"
        private const val ACT_CLICK_EMAIL_SIGN_IN = "email_signin_button_click"
        private const val ACT_CLICK_REGISTRATION = "registration_button_click"
        private const val ACT_CLICK_FORGOT_PASS = "forgot_pass_click"
        /**
         * Tab selections start with the verb ("select_email_tab"), while the click names above end
         * with the kind of control.
         */
        private const val ACT_SELECT_TAB_EMAIL = "select_email_tab"
        private const val ACT_SELECT_TAB_PHONE = "select_phone_tab"
    }

}

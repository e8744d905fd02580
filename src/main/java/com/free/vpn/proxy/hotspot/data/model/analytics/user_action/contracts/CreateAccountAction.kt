/*
 * Defines the fixed set of analytics actions for the account-creation screen, each a singleton
 * carrying its own action name under one shared group name.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/**
 * The private constructor means only the objects nested here can be actions, so a when over
 * CreateAccountAction can be exhaustive.
 */
sealed class CreateAccountAction private constructor(override val actionName: String) : UserAction() {
    /**
     * Every subtype reports this same group; events differ only by actionName.
     */
    override val actionGroup = GROUP_CREATE_ACCOUNT

    /**
     * Unlike the others, its name is an inline camel-case literal, not a snake_case constant, so
     * name-based filters must match it exactly as written.
     */
    object ScreenLaunch : CreateAccountAction("ScreenLaunch")
    object ClickEmailRegistration : CreateAccountAction(ACT_CLICK_EMAIL_REGISTRATION)
    object ClickPhoneRegistration : CreateAccountAction(ACT_CLICK_PHONE_REGISTRATION)
    object ClickLogIn : CreateAccountAction(ACT_CLICK_LOG_IN)
    object PopupAccountCreatedDisplayed : CreateAccountAction(ACT_POPUP_ACCOUNT_CREATED_DISPLAYED)
    object PopupAccountCreatedOk : CreateAccountAction(ACT_POPUP_ACCOUNT_CREATED_OK)
    /**
     * These three track the active-account popup: shown, then either sign-in or register.
     */
    object PopupActiveAccountDisplayed : CreateAccountAction(ACT_POPUP_ACTIVE_ACCOUNT_DISPLAYED)
    object PopupActiveAccountClickSignIn : CreateAccountAction(ACT_POPUP_ACTIVE_ACCOUNT_CLICK_SIGN_IN)
    object PopupActiveAccountClickRegister : CreateAccountAction(ACT_POPUP_ACTIVE_ACCOUNT_CLICK_REGISTER)
    object SelectTabPhone : CreateAccountAction(ACT_SELECT_TAB_PHONE)
    object SelectTabEmail : CreateAccountAction(ACT_SELECT_TAB_EMAIL)

    companion object {
        /**
         * Private, so these strings are reachable only through each object's actionName.
         */
        private const val GROUP_CREATE_ACCOUNT = "CreateAccount"
        private const val ACT_CLICK_EMAIL_REGISTRATION = "email_registration_button_click"
        private const val ACT_CLICK_PHONE_REGISTRATION = "phone_registration_button_click"
        private const val ACT_CLICK_LOG_IN = "log_in_button_click"
        private const val ACT_POPUP_ACTIVE_ACCOUNT_DISPLAYED = "active_account_popup_displayed"
        private const val ACT_POPUP_ACTIVE_ACCOUNT_CLICK_SIGN_IN = "active_account_sign_in_button_click"
        private const val ACT_POPUP_ACTIVE_ACCOUNT_CLICK_REGISTER = "active_account_register_button_click"
        private const val ACT_POPUP_ACCOUNT_CREATED_DISPLAYED = "account_created_popup_displayed"
        private const val ACT_POPUP_ACCOUNT_CREATED_OK = "account_created_popup_ok_button_click"
        private const val ACT_SELECT_TAB_PHONE = "select_phone_tab"
        private const val ACT_SELECT_TAB_EMAIL = "select_email_tab"
    }
}

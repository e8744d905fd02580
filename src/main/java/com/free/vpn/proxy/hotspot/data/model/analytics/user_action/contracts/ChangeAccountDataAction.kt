/*
 * Defines the analytics user actions for the account-creation screen as a closed set of singleton
 * objects. Each object fixes its own action name, and all of them report the same "CreateAccount"
 * group through the UserAction base. The private constructor means only the objects declared
 * inside this class can exist, so callers choose one of them and never build their own.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class ChangeAccountDataAction private constructor(
    override val actionName: String
) : UserAction() {

    /**
     * Set once in the sealed parent, so no subclass can report a different group.
     */
    override val actionGroup: String = GROUP_CREATE_ACCOUNT

    private companion object {
        const val GROUP_CREATE_ACCOUNT = "CreateAccount"

        const val ACT_SELECT_TAB_EMAIL = "select_email_tab"
        const val ACT_SELECT_TAB_PHONE = "select_phone_tab"
        const val ACT_CLICK_EMAIL_REGISTRATION = "email_registration_button_click"
        const val ACT_CLICK_PHONE_REGISTRATION = "phone_registration_button_click"
        const val ACT_POPUP_ACCOUNT_CREATED_DISPLAYED = "account_created_popup_displayed"
        const val ACT_POPUP_ACCOUNT_CREATED_OK ="account_created_popup_ok_button_click"

    }

    /**
     * The only name given as an inline literal instead of a companion constant, and the only one
     * in capitalised form rather than snake_case.
     */
    object ScreenLaunch : ChangeAccountDataAction(actionName = "ScreenLaunch")
    object SelectTabEmail : ChangeAccountDataAction(actionName = ACT_SELECT_TAB_EMAIL)
    object SelectTabPhone : ChangeAccountDataAction(actionName = ACT_SELECT_TAB_PHONE)
    object ClickEmailRegistration : ChangeAccountDataAction(actionName = ACT_CLICK_EMAIL_REGISTRATION)
    object ClickPhoneRegistration : ChangeAccountDataAction(actionName = ACT_CLICK_PHONE_REGISTRATION)

    /**
     * These two form a pair: one is sent when the account-created popup appears, the other when
     * its OK button is tapped.
     */
    object PopupAccountCreatedDisplayed : ChangeAccountDataAction(actionName = ACT_POPUP_ACCOUNT_CREATED_DISPLAYED)
    object PopupAccountCreatedOk : ChangeAccountDataAction(actionName = ACT_POPUP_ACCOUNT_CREATED_OK)

}

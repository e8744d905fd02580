/*
 * Lists the analytics actions reported from the account screen. Each singleton passes its event
 * name to the sealed parent, and all share the "Account" group, so code holding a UserAction can
 * read both values without knowing the subtype.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

/**
 * The private constructor on a sealed class means only the nested objects below exist, each as one
 * shared instance.
 */
sealed class AccountScreenAction private constructor(
    override val actionName: String
) : UserAction() {

    override val actionGroup = GROUP_ACCOUNT

    companion object {
        private const val GROUP_ACCOUNT = "Account"

        private const val ACT_CHANGE_EMAIL = "change_email"
        private const val ACT_CHANGE_EMAIL_CLICKED = "change_email_clicked"
        private const val ACT_CHANGE_PHONE = "change_phone"
        private const val ACT_CHANGE_PHONE_CLICKED = "change_phone_clicked"
        private const val ACT_CHANGE_PASS = "change_pass"
        private const val ACT_CHANGE_PASS_CLICKED = "change_pass_clicked"
        private const val ACT_DEVICES_CLICKED = "devices_clicked"
        private const val ACT_LOGOUT_CLICKED = "logout_clicked"
        private const val ACT_SPIN_CLICK = "spin_click"
    }

    /**Screen Launch*/
    object ScreenLaunch : AccountScreenAction("ScreenLaunch")

    /**
     * The plain and "Clicked" variants are separate events, so "change_email" and
     * "change_email_clicked" are counted apart.
     */
    object ChangeEmail : AccountScreenAction(ACT_CHANGE_EMAIL)

    object ChangeEmailClicked : AccountScreenAction(ACT_CHANGE_EMAIL_CLICKED)

    object ChangePhone : AccountScreenAction(ACT_CHANGE_PHONE)

    object ChangePhoneClicked : AccountScreenAction(ACT_CHANGE_PHONE_CLICKED)

    object ChangePass : AccountScreenAction(ACT_CHANGE_PASS)

    object ChangePassClicked : AccountScreenAction(ACT_CHANGE_PASS_CLICKED)

    object DevicesClicked : AccountScreenAction(ACT_DEVICES_CLICKED)

    object LogoutClicked: AccountScreenAction(ACT_LOGOUT_CLICKED)

    /**
     * The name ends in "_click", not "_clicked" like the other click events.
     */
    object SpinClick: AccountScreenAction(ACT_SPIN_CLICK)
}

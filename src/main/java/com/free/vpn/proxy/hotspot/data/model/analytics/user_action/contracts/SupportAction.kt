/*
 * Defines the fixed set of support-screen analytics actions as singleton subclasses of UserAction.
 * Each object passes its private event-name constant to the constructor as actionName, while all
 * of them share the "Support" group from the parent property. Callers pick an object and read both
 * strings from it.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class SupportAction(override val actionName: String) : UserAction() {

    companion object {
        private const val GROUP_SUPPORT = "Support"
        private const val ACT_SUPPORT_MAIN_CLICKED = "support_main_clicked"
        private const val ACT_SUPPORT_MENU_CLICKED = "support_menu_clicked"
        private const val ACT_SUPPORT_ICON_CLICKED = "support_icon_clicked"
        private const val ACT_REFUND_MAIN_CLICKED = "refund_main_clicked"

        private const val ACT_CONTACT_US_VIA_EMAIL_CLICKED = "contact_us_via_email_clicked"
        private const val ACT_CHAT_DOESNT_WORK_CLICKED = "chat_doesnt_work_clicked"
        private const val ACT_START_CHAT_CLICKED = "start_chat_clicked"
    }

    /**
     * Set once in the sealed parent, so every subclass reports the same group without overriding
     * it.
     */
    override val actionGroup: String = GROUP_SUPPORT


    object SupportMainClicked : SupportAction(ACT_SUPPORT_MAIN_CLICKED)
    object ChatDoesntWorkClicked : SupportAction(ACT_CHAT_DOESNT_WORK_CLICKED)
    object RefundMainClicked : SupportAction(ACT_REFUND_MAIN_CLICKED)
    object ContactUsEmailClicked : SupportAction(ACT_CONTACT_US_VIA_EMAIL_CLICKED)
    object SupportIconClicked : SupportAction(ACT_SUPPORT_ICON_CLICKED)
    object SupportMenuClicked : SupportAction(ACT_SUPPORT_MENU_CLICKED)
    object StartChatClicked : SupportAction(ACT_START_CHAT_CLICKED)
}

/*
 * Lists trial-related analytics actions (popup shows, buy taps and the start-trial click) as
 * singleton subclasses of UserAction. Each object hands one private event-name constant to the
 * constructor as actionName, and the parent fixes actionGroup to "Trial" for all of them. Because
 * the class is sealed, a when over TrialAction can cover every case without an else branch.
 */
package com.free.vpn.proxy.hotspot.data.model.analytics.user_action.contracts

sealed class TrialAction(override val actionName: String) : UserAction() {

    companion object {
        private const val GROUP_TRIAL = "Trial"
        private const val ACT_START_TRIAL_CLICKED = "start_trial_clicked"
        private const val ACT_TRIAL_WELOCME_DAILY_MAIN_POPUP_SHOW = "trial_welcome_daily_main_popup_show"
        private const val ACT_TRIAL_WELOCME_DAILY_PUSH_POPUP_SHOW = "trial_welcome_daily_push_popup_show"
        private const val ACT_TRIAL_WELOCME_DAILY_MAIN_BUY = "trial_welcome_daily_main_buy"
        private const val ACT_TRIAL_WELOCME_DAILY_PUSH_BUY = "trial_welcome_daily_push_buy"

        private const val ACT_TRIAL_EXPIRED_POPUP = "trial_expired_popup"
        private const val ACT_TRIAL_EXPIRED_POPUP_BUY = "trial_expired_popup_buy"

        /**
         * The first daily-expired popup has no numeric suffix in its event name, unlike the second
         * one below.
         */
        private const val ACT_TRIAL_DAILY_EXPIRED_POPUP_1 = "trial_daily_expired_popup"
        private const val ACT_TRIAL_DAILY_EXPIRED_POPUP_1_BUY = "trial_daily_expired_popup_buy"

        private const val ACT_TRIAL_DAILY_EXPIRED_POPUP_2 = "trial_daily_expired_popup_2"
        private const val ACT_TRIAL_DAILY_EXPIRED_POPUP_2_BUY = "trial_daily_expired_popup_2_buy"
    }

    /**
     * Shared by every object below, so changing this group changes it for the whole family.
     */
    override val actionGroup: String = GROUP_TRIAL

    /**
     * Objects are singletons, so each action is compared by identity and carries no per-event
     * data.
     */
    object TrialExpiredPopup : TrialAction(ACT_TRIAL_EXPIRED_POPUP)
    object TrialExpiredPopupBuy : TrialAction(ACT_TRIAL_EXPIRED_POPUP_BUY)
    object TrialWelcomeDailyMainShow : TrialAction(ACT_TRIAL_WELOCME_DAILY_MAIN_POPUP_SHOW)
    object TrialWelcomeDailyPushShow : TrialAction(ACT_TRIAL_WELOCME_DAILY_PUSH_POPUP_SHOW)
    object TrialWelcomeDailyMainBuy : TrialAction(ACT_TRIAL_WELOCME_DAILY_MAIN_BUY)
    object TrialWelcomeDailyPushBuy : TrialAction(ACT_TRIAL_WELOCME_DAILY_PUSH_BUY)
    object TrialDailyExpiredPopup1 : TrialAction(ACT_TRIAL_DAILY_EXPIRED_POPUP_1)
    object TrialDailyExpiredPopup1Buy : TrialAction(ACT_TRIAL_DAILY_EXPIRED_POPUP_1_BUY)
    object TrialDailyExpiredPopup2 : TrialAction(ACT_TRIAL_DAILY_EXPIRED_POPUP_2)
    object TrialDailyExpiredPopup2Buy : TrialAction(ACT_TRIAL_DAILY_EXPIRED_POPUP_2_BUY)
    object TrialInfoBuy : TrialAction(ACT_TRIAL_EXPIRED_POPUP)
    object StartTrialClicked : TrialAction(ACT_START_TRIAL_CLICKED)
}
